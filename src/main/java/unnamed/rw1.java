package unnamed;

/**
 * The checks of {@link ComponentBinder} under the name some components use: {@code a} fails when a
 * component's module was not set.
 */
public final class rw1 extends ComponentBinder {
    public static <T> void a(T module, Class<T> moduleClass) {
        checkBuilderRequirement(module, moduleClass);
    }

    /**
     * Returns the value it checked, so the check can sit inside an expression.
     */
    public static <T> T a(T value, String message) {
        return checkNotNull(value, message);
    }
}
