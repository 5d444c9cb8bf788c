package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs service requests on a background thread pool.
 */
public class RequestDispatcher {
    /** The one dispatcher of the app (see TurboApplication.getDispatcher). */
    public static final RequestDispatcher INSTANCE = new RequestDispatcher();

    /**
     * A cached pool starts threads as needed and reuses idle ones, so requests never wait in a
     * queue.
     */
    public final ExecutorService executor = Executors.newCachedThreadPool();

    public void dispatch(ServiceRequest request) {
        // Request types that a service does not handle come through as null.
        if (request != null) {
            executor.execute(request);
        }
    }
}
