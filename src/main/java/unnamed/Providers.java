package unnamed;

/**
 * Wraps a factory in a provider that builds its value once (see {@link DaggerHelper#provider}).
 */
public final class Providers {
    private Providers() {
    }

    public static <R extends javax.inject.Provider<?>> R wrap(javax.inject.Provider<?> factory) {
        return DaggerHelper.provider(factory);
    }
}
