package unnamed;

/**
 * Provider interface.
 */
public interface Provider<T> {

    /**
     * Get instance.
     *
     * @return provided instance
     */
    T get();
}
