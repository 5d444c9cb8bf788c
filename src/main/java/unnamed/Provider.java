package unnamed;

/**
 * Provider interface.
 */
public interface Provider<T> extends javax.inject.Provider<T> {

    /**
     * Get instance.
     *
     * @return provided instance
     */
    T get();
}
