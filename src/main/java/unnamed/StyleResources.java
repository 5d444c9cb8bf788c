/*
 * Re-exports six style ids from the generated R class, some of them shared with other holders.
 * Each field is a direct alias of its R.style value.
 */
package unnamed;

/** Style resource ids. */
public final class StyleResources {
    public static final int dailog_fragment = R.style.dailog_fragment;
    public static final int dsa_headline_playlist_text = R.style.dsa_headline_playlist_text;
    public static final int dsa_unselected_tab_text = R.style.dsa_unselected_tab_text;
    public static final int header_3 = R.style.header_3;
    public static final int item_text = R.style.item_text;
    public static final int share_dialog_fragment = R.style.share_dialog_fragment;
}
