package unnamed;

/** The Optional that holds no value: or() gives the default. */
public final class Empty extends Optional<Object> {

    public static final Empty INSTANCE = new Empty();
    /**
     * Both names are the same single instance.
     */
    public static final Empty ABSENT = INSTANCE;

    private Empty() {}

    /**
     * or(null) throws NullPointerException; orNull() is the null-returning form.
     */
    @Override
    public Object or(Object defaultValue) {
        if (defaultValue == null) {
            throw new NullPointerException("use Optional.orNull() instead of Optional.or(null)");
        }
        return defaultValue;
    }
}
