/*
 * Builds the api client from the context, looper, settings, options and connection callbacks, and
 * returns a new RemoteServiceClient wired to the success and failure listeners.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

/**
 * Builder for creating api client
 */
public final class ApiClientBuilder extends ClientApi.Builder {

    @Override
    public final ClientApi.ApiClient buildClient(Context context, Looper looper, ClientConfig clientSettings, Object options,
                                       ApiConnection.Callbacks connectionCallbacks, ApiConnection.FailureListener connectionFailedListener) {
        DefaultRequestOptions optionsBuilder = (DefaultRequestOptions) options;
        // A null options object falls back to the shared empty default.
        if (optionsBuilder == null) {
            optionsBuilder = DefaultRequestOptions.EMPTY;
        }
        return new RemoteServiceClient(context, looper, clientSettings, connectionCallbacks, connectionFailedListener);
    }
}
