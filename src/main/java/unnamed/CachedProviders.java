package unnamed;

/**
 * Wraps a factory in a provider that builds its value once (see {@link DaggerHelper#provider}).
 */
public final class CachedProviders {
    private CachedProviders() {
    }

    public static <R extends javax.inject.Provider<?>> R of(javax.inject.Provider<?> factory) {
        return DaggerHelper.provider(factory);
    }
}
