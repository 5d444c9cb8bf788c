package unnamed;

/** Style resource ids. */
public final class StyleSheets {
    /**
     * Same id as StyleIds.dailog_fragment and R.style.dailog_fragment.
     */
    public static final int dailog_fragment = R.style.dailog_fragment;
}
