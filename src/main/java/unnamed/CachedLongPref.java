package unnamed;

import android.content.SharedPreferences;

/**
 * A persistent long value that remembers the SharedPreferences value such that it doesn't need
 * to be loaded from disk every time it's used.
 */
public final class CachedLongPref {
    /**
     * If true then cachedValue holds the correct currently known value for the pref. If false
     * then the next call to getValue must load the value from disk.
     */
    public boolean loaded;
    /**
     * The currently known value. Valid only when loaded is true.
     */
    public long cachedValue;

    public PreferenceStore3 prefStore;

    /**
     * The preference key
     */
    public final String key;

    /**
     * The value used when the preference is not set.
     */
    public final long defaultValue;

    /**
     * @param prefStore    The preference storage used for persistence
     * @param key          The preference key
     * @param defaultValue The value used when the preference is not set.
     */
    public CachedLongPref(PreferenceStore3 prefStore, String key, long defaultValue) {
        this.prefStore = prefStore;
        ActivityHelper.checkNotEmpty(key);
        this.key = key;
        this.defaultValue = defaultValue;
    }

    /**
     * Gets the currently stored value. If this value is currently cached then it will be
     * returned otherwise it will be loaded from disk.
     * @return The currently stored value for this preference.
     */
    public final long getValue() {
        // The flag is set before the read, so a later getValue never reads the preferences again,
        // even if the stored value changes elsewhere.
        if (!loaded) {
            loaded = true;
            cachedValue = PreferenceStore3.getPreferences(prefStore).getLong(key, defaultValue);
        }
        return cachedValue;
    }

    /**
     * Saves the given value to disk and replaces the cached value
     * @param v The new value to store.
     */
    public final void setValue(long v) {
        // apply() writes asynchronously, while the cache is updated right away, so getValue
        // returns the new value at once.
        final SharedPreferences.Editor edit = PreferenceStore3.getPreferences(prefStore).edit();
        edit.putLong(key, v);
        edit.apply();

        // Update the cache.
        cachedValue = v;
    }
}
