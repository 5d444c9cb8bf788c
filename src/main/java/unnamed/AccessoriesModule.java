package unnamed;

/**
 * Module of the accessories screen: holds the fragment, which is the presenter's view.
 */
public class AccessoriesModule {
    /**
     * The fragment held for the presenter's view, fixed at construction.
     */
    public final AccessoriesFragment fragment;

    public AccessoriesModule(AccessoriesFragment fragment) {
        this.fragment = fragment;
    }
}
