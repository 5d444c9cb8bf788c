/*
 * Wraps one private SharedPreferences file named TurboPreferences. Booleans and strings are stored
 * directly; any other object is stored as a JSON string written by Gson and read back with a Class
 * or a Type. All writes use apply, so they reach memory at once and disk in the background.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * The app's key-value store: plain values and objects (as JSON) in one private preferences file.
 */
public class AppPreferenceStore {
    public static final String PREFERENCES_NAME = "TurboPreferences";
    public final SharedPreferences preferences;
    public final CryptoConfig cryptoConfig;
    public final Gson gson = new Gson();

    public AppPreferenceStore(Context context, CryptoConfig cryptoConfig) {
        this.preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        this.cryptoConfig = cryptoConfig;
    }

    public boolean getBoolean(String key) {
        // Absent keys read as false, so a stored false and a missing key look the same.
        return preferences.getBoolean(key, false);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public String getString(String key) {
        return preferences.getString(key, null);
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public <T> T getObject(String key, Class<T> type) {
        // A Class works for plain types. Generic types such as a List of some class need getByType
        // with a full Type to keep the element type.
        return getByType(key, type);
    }

    /** Null when nothing is stored under the key. */
    public <T> T getByType(String key, Type type) {
        String json = preferences.getString(key, null);
        // Stored JSON that does not fit the requested type makes Gson throw a JsonSyntaxException.
        return json == null ? null : gson.<T>fromJson(json, type);
    }

    /** A null value removes the key. */
    public void putObject(String key, Object value) {
        if (value == null) {
            preferences.edit().remove(key).apply();
        } else {
            preferences.edit().putString(key, gson.toJson(value)).apply();
        }
    }

    public void put(String key, Object value) {
        putObject(key, value);
    }

    /**
     * Same as put: both forward to putObject, so a null value removes the key here too.
     */
    public void save(String key, Object value) {
        putObject(key, value);
    }
}
