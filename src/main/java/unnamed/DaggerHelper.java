package unnamed;

/**
 * Wiring helper of the module providers' glue: wraps a factory in a provider that builds its value once
 * (dagger's DoubleCheck) under every provider type their callers name.
 */
public class DaggerHelper {
    protected DaggerHelper() {
    }

    @SuppressWarnings("unchecked")
    public static <R extends javax.inject.Provider<?>> R provider(javax.inject.Provider<?> factory) {
        return (R) new CachedProvider<>((javax.inject.Provider<Object>) factory);
    }
}
