/*
 * Callable that reads one boolean from SharedPreferences using the given key and default.
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.concurrent.Callable;

public final class SharedPrefBooleanLoader implements Callable {

    public SharedPrefBooleanLoader(SharedPreferences sharedPreferences, String key, Boolean defaultValue) {
        this.preferences = sharedPreferences;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public SharedPreferences preferences;

    public String key;

    public Boolean defaultValue;

    @Override
    public final Object call() throws Exception {
        // getBoolean takes a primitive default, so a null defaultValue throws NullPointerException
        // on unboxing.
        return this.preferences.getBoolean(this.key, this.defaultValue);
    }
}
