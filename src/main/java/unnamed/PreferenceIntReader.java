/*
 * Callable that, each time call() runs, reads an int preference for the stored key and returns it
 * boxed as an Object.
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.concurrent.Callable;

public final class PreferenceIntReader implements Callable {
    public SharedPreferences preferences;
    public String key;
    public Integer defaultValue;

    public PreferenceIntReader(SharedPreferences preferences, String key, Integer defaultValue) {
        this.preferences = preferences;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    @Override
    public final Object call() throws Exception {
        // defaultValue is unboxed here, so a null default throws a NullPointerException even when
        // the key is present.
        return preferences.getInt(key , defaultValue);
    }
}
