package unnamed;

/**
 * Wraps a factory in a provider that builds its value once (see {@link DaggerHelper#provider}).
 */
public final class DoubleCheck {
    private DoubleCheck() {
    }

    public static <R extends javax.inject.Provider<?>> R provider(javax.inject.Provider<?> factory) {
        return DaggerHelper.provider(factory);
    }
}
