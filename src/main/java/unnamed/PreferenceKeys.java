package unnamed;

/** The preference keys that PreferenceEditorHolder pairs with its store. */
public interface PreferenceKeys {
}
