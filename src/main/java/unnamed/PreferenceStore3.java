/*
 * Wraps one SharedPreferences instance; the two static accessors return the same stored object, so
 * whatever one caller reads or edits through it, the other sees too.
 */
package unnamed;

import android.content.SharedPreferences;

/** A SharedPreferences file of the measurement classes. */
public class PreferenceStore3 {

    public final SharedPreferences preferences;

    public PreferenceStore3(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public static SharedPreferences getSharedPreferences(PreferenceStore3 store) {
        return store.preferences;
    }

    public static SharedPreferences getPreferences(PreferenceStore3 store) {
        return store.preferences;
    }
}
