/*
 * Re-exports six text and dialog style ids from the generated R class. Each field is a direct
 * alias of its R.style value.
 */
package unnamed;

/** Style resource ids. */
public final class TextStyles {
    public static final int dsa_selected_tab_text = R.style.dsa_selected_tab_text;
    public static final int dsa_unselected_tab_text = R.style.dsa_unselected_tab_text;
    public static final int header1 = R.style.header1;
    public static final int locate_title_text = R.style.locate_title_text;
    public static final int share_dialog_fragment = R.style.share_dialog_fragment;
    public static final int text_black_small = R.style.text_black_small;
}
