/*
 * Adapts the connection-listener interface to a callbacks holder, passing each connection failure
 * on with the same ConnectionResult.
 */
package unnamed;

import com.google.android.gms.common.ConnectionResult;

public final class ConnectionFailedForwarder implements ConnectionListener {
    public BaseApiClient.ConnectionCallbacksHolder callbacks;

    public ConnectionFailedForwarder(BaseApiClient.ConnectionCallbacksHolder callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public final void onConnectionFailed(ConnectionResult connectionResult) {
        this.callbacks.onConnectionFailed(connectionResult);
    }
}
