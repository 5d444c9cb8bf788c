package unnamed;

/**
 * Module of the dealer content file screen: holds the fragment, which is the presenter's view.
 */
public class MediaFileModule {
    /**
     * The fragment is the presenter's view; the module keeps a strong reference to it.
     */
    public final MediaFileFragment fragment;

    public MediaFileModule(MediaFileFragment fragment) {
        this.fragment = fragment;
    }
}
