package unnamed;

/** A preference key with the type and default of its value. */
public class TypedPreference<T> {

    public final String key;
    /**
     * Used when the key has nothing stored; may be null.
     */
    public final T defaultValue;

    public TypedPreference(String key, T defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }
}
