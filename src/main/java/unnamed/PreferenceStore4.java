/*
 * Wraps one named SharedPreferences file for a context and hands out editors for it. The save
 * method writes an editor's changes using the best method the running Android version offers.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

public class PreferenceStore4 implements PreferenceStore {

    public final Context context;
    public final String preferenceName;
    public final SharedPreferences preferences;

    @Deprecated
    public PreferenceStore4(BaseKit baseKit) {
        // The deprecated constructor names the preference file after the kit's runtime class.
        this(baseKit.context, baseKit.getClass().getName());
    }

    public PreferenceStore4(Context context, String preferenceName) {
        if (context == null) {
            throw new IllegalStateException("Cannot get directory before context has been set. Call Fabric.with() first");
        }
        this.context = context;
        this.preferenceName = preferenceName;
        // Mode 0 is Context.MODE_PRIVATE, so only this app can read the file.
        this.preferences = this.context.getSharedPreferences(this.preferenceName, 0);
    }

    public SharedPreferences.Editor edit() {
        return this.preferences.edit();
    }

    @TargetApi(9)
    public boolean save(SharedPreferences.Editor editor) {
        // apply() writes in the background and reports nothing, so true is returned without
        // knowing the outcome; commit() writes synchronously and returns whether it worked.
        if (Build.VERSION.SDK_INT >= 9) {
            editor.apply();
            return true;
        }
        return editor.commit();
    }
}
