/*
 * Defers a SharedPreferences string read until call(), returning the value stored at that moment,
 * or defaultValue if the key is absent.
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.concurrent.Callable;

public final class PreferenceStringCallable implements Callable {
    public SharedPreferences preferences;
    public String key;
    public String defaultValue;

    public PreferenceStringCallable(SharedPreferences preferences, String key, String defaultValue) {
        this.preferences = preferences;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    @Override
    public final Object call() throws Exception {
        return this.preferences.getString(this.key, this.defaultValue);
    }
}
