package unnamed;

/**
 * A service request that runs off the main thread.
 */
public interface BackgroundTask extends ServiceRequest {
}
