/*
 * A TypedPreference holding a Long value, with a string key and a default.
 */
package unnamed;

public final class LongPreference
        extends TypedPreference<Long> {

    public LongPreference(String key, Long defaultValue) {
        super(key, defaultValue);
    }
}
