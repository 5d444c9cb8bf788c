package unnamed;

/**
 * Module of the using-the-app screen: supplies the fragment as the presenter's callbacks.
 */
public class TutorialFragmentModule {
    public final TutorialFragment fragment;

    public TutorialFragmentModule(TutorialFragment fragment) {
        // Keeps the fragment as given, without any checks.
        this.fragment = fragment;
    }
}
