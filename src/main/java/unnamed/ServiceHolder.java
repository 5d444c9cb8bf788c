/*
 * Holder sharing a context, an HTTP client and a dispatcher; ServiceListener declares nothing.
 */
package unnamed;

import android.content.Context;

public final class ServiceHolder {
    public interface ServiceListener {
    }

    public Context context;
    public HttpClient repository;
    public Dispatcher dispatcher;

}
