/*
 * Bundles a PreferenceStore with a PreferenceKeys in two final fields, and suppresses the lint
 * check on uncommitted preference edits.
 */
package unnamed;

import android.annotation.SuppressLint;

@SuppressLint("CommitPrefEdits")
public class PreferenceEditorHolder {

    public final PreferenceStore editor;
    public final PreferenceKeys keys;

    public PreferenceEditorHolder(PreferenceStore editor, PreferenceKeys keys) {
        this.editor = editor;
        this.keys = keys;
    }
}
