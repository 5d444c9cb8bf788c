package unnamed;

/**
 * Module of a screen's component that supplies the screen as its presenter's view (useful links).
 */
public class PresenterModule {
    public final UsefulLinksFragment fragment;

    /**
     * Keeps the fragment that the component supplies as the presenter's view.
     */
    public PresenterModule(UsefulLinksFragment fragment) {
        this.fragment = fragment;
    }
}
