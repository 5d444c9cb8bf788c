package unnamed;

/**
 * Module of the about screen: supplies the fragment as the presenter's listener (see ProvidesFactory).
 */
public class AboutModule {
    /**
     * The fragment this module supplies, fixed at construction.
     */
    public final AboutFragment fragment;

    public AboutModule(AboutFragment fragment) {
        this.fragment = fragment;
    }
}
