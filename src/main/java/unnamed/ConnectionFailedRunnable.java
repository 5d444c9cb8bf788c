/*
 * When run, fails the owner's connection through its callbacks, which must be a
 * SignInConnectionHandler, with a new ConnectionResult of code 4 and no resolution or message.
 */
package unnamed;

import com.google.android.gms.common.ConnectionResult;

public final class ConnectionFailedRunnable implements Runnable {
    public ConnectionOwner owner;

    public ConnectionFailedRunnable(ConnectionOwner owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        ((SignInConnectionHandler) owner.callbacks).failConnection(new ConnectionResult(4, null, null));
    }
}
