/*
 * Holds one reference and returns it from or(), never the default. The default is only checked for
 * null, so or(null) throws even though a value is present.
 */
package unnamed;

/** An Optional that holds a value. */
public final class ConstantIterable<T> extends Optional<T> {
    public static final long serialVersionUID = 0L;
    public final T reference;

    public ConstantIterable(T reference) {
        this.reference = reference;
    }

    @Override
    public T or(T defaultValue) {
        if (defaultValue == null) {
            throw new NullPointerException("use Optional.orNull() instead of Optional.or(null)");
        }
        return this.reference;
    }
}
