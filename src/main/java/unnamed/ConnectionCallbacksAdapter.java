/*
 * Adapts an ApiClient.ConnectionCallbacks to the ConnectionCallbacks2 interface by passing
 * onConnected and onConnectionSuspended, with their arguments unchanged, straight to the wrapped
 * listener.
 */
package unnamed;

import android.os.Bundle;

public final class ConnectionCallbacksAdapter implements ConnectionCallbacks2 {

    /**
     * The callbacks that the connection events are forwarded to.
     */
    public ApiClient.ConnectionCallbacks listener;

    public ConnectionCallbacksAdapter(ApiClient.ConnectionCallbacks listener) {
        this.listener = listener;
    }

    @Override
    public final void onConnected(Bundle connectionHint) {
        listener.onConnected(connectionHint);
    }

    @Override
    public final void onConnectionSuspended(int cause) {
        listener.onConnectionSuspended(cause);
    }

}
