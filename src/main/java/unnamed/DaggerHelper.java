package unnamed;

/**
 * Wiring helpers of the hand-built components (also under the names of its subclasses): each provider method wraps a factory in a provider that builds
 * its value once (dagger's DoubleCheck).
 */
public class DaggerHelper {
    protected DaggerHelper() {
    }

    @SuppressWarnings("unchecked")
    public static <R extends javax.inject.Provider<?>> R provider(javax.inject.Provider<?> factory) {
        return (R) new CachedProvider<>((javax.inject.Provider<Object>) factory);
    }

    public static <R extends javax.inject.Provider<?>> R singleton(javax.inject.Provider<?> factory) {
        return provider(factory);
    }

    public static <R extends javax.inject.Provider<?>> R memoize(javax.inject.Provider<?> factory) {
        return provider(factory);
    }

    public static <R extends javax.inject.Provider<?>> R create(javax.inject.Provider<?> factory) {
        return provider(factory);
    }

    public static <R extends javax.inject.Provider<?>> R provide(javax.inject.Provider<?> factory) {
        return provider(factory);
    }

    public static <R extends javax.inject.Provider<?>> R createProvider(javax.inject.Provider<?> factory) {
        return provider(factory);
    }

    public static <R extends javax.inject.Provider<?>> R singleProvider(javax.inject.Provider<?> factory) {
        return provider(factory);
    }

    public static <R extends javax.inject.Provider<?>> R cachedProvider(javax.inject.Provider<?> factory) {
        return provider(factory);
    }

    public static <R extends javax.inject.Provider<?>> R wrap(javax.inject.Provider<?> factory) {
        return provider(factory);
    }

    public static <R extends javax.inject.Provider<?>> R of(javax.inject.Provider<?> factory) {
        return provider(factory);
    }

    public static <R extends javax.inject.Provider<?>> R cache(javax.inject.Provider<?> factory) {
        return provider(factory);
    }

    public static <R extends javax.inject.Provider<?>> R cached(javax.inject.Provider<?> factory) {
        return provider(factory);
    }

    public static <R extends javax.inject.Provider<?>> R a(javax.inject.Provider<?> factory) {
        return provider(factory);
    }
}
