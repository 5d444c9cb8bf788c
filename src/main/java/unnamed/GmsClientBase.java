/*
 * Finishes a service connection attempt by turning a stored error code and extras into a
 * ConnectionResult callback. deliverResult checks only whether the result is null. Every branch
 * except a successful connection sets the client state to 1 before anything else.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

public abstract class GmsClientBase extends ClientCallback {
    public ServiceClient client;
    public int errorCode;
    public Bundle errorExtras;

    @Override
    public final void deliverResult(Object result) {
        Boolean bool = (Boolean) result;
        if (bool == null) {
            ServiceClient.setState(this.client, 1);
        } else {
            // A nonzero code is reported, except 10, which throws after the state change; for the
            // others, an extras bundle may supply the resolution PendingIntent.
            int i = this.errorCode;
            if (i != 0) {
                if (i == 10) {
                    ServiceClient.setState(this.client, 1);
                    throw new IllegalStateException("A fatal developer error has occurred. Check the logs for further information.");
                }
                ServiceClient.setState(this.client, 1);
                Bundle bundle = this.errorExtras;
                onConnectionResult(new ConnectionResult(i, bundle != null ? (PendingIntent) bundle.getParcelable("pendingIntent") : null, null));
            }
            else if (!isServiceConnected()) {
                ServiceClient.setState(this.client, 1);
                onConnectionResult(new ConnectionResult(8, null, null));
            }
        }
    }

    public abstract boolean isServiceConnected();

    public abstract void onConnectionResult(ConnectionResult connectionResult);

    public GmsClientBase(ServiceClient serviceClient, int i, Bundle bundle) {
        super(serviceClient, true);
        this.client = serviceClient;
        this.errorCode = i;
        this.errorExtras = bundle;
    }
}
