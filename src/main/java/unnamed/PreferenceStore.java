package unnamed;

import android.content.SharedPreferences;

/** A named SharedPreferences file: an editor to change it and a save of the edits. */
public interface PreferenceStore {

    SharedPreferences.Editor edit();

    /**
     * Takes the editor obtained from edit(). The result tells whether saving succeeded.
     */
    boolean save(SharedPreferences.Editor editor);
}
