package unnamed;

/**
 * Module of the dealer content category screen: holds the fragment, which is the presenter's view.
 */
public class MediaCategoryModule {
    /**
     * The fragment is the presenter's view; the module keeps a strong reference to it.
     */
    public final MediaCategoryFragment fragment;

    public MediaCategoryModule(MediaCategoryFragment fragment) {
        this.fragment = fragment;
    }
}
