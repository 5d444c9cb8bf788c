package unnamed;

/** A cache of objects by type and key. */
public interface MapCache {
    <T> void put(Class<T> type, Object key, T value);

    <T> T get(Class<T> type, Object key);

    /**
     * Drops every entry of every type.
     */
    void clear();

    /**
     * Removes only the entry stored under this type and key.
     */
    void remove(Class<?> type, Object key);
}
