package unnamed;

/**
 * Wraps a factory in a provider that builds its value once (see {@link DaggerHelper#provider}).
 */
public final class d02 {
    private d02() {
    }

    public static <R extends javax.inject.Provider<?>> R a(javax.inject.Provider<?> factory) {
        return DaggerHelper.provider(factory);
    }
}
