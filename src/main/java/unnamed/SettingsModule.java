package unnamed;

/**
 * Module of the settings screen: supplies the fragment as the presenter's view.
 */
public class SettingsModule {
    public final SettingsFragment fragment;

    public SettingsModule(SettingsFragment fragment) {
        // The fragment is held as given and supplied later as the presenter's view.
        this.fragment = fragment;
    }
}
