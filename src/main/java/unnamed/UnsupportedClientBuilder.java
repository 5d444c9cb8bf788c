/*
 * This client builder cannot build anything: buildClient throws NoSuchMethodError on every call,
 * whatever its arguments, so no client is produced through it.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

public final class UnsupportedClientBuilder extends ServiceApi.ClientBuilder {

    @Override
    public final ServiceApi.ApiClient buildClient(Context context, Looper looper, ClientConfig clientSettings,
                                Object object, ServiceClient.ConnectedListener connectedListener,
                                ServiceClient.ConnectionFailedListener connectionFailedListener)
    {
        throw new NoSuchMethodError();
    }
}
