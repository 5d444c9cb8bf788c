package unnamed;

/**
 * Work that a service hands to the {@link RequestDispatcher}.
 */
public interface ServiceRequest extends Runnable {
}
