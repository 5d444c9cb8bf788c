/*
 * Names the share dialog's padding resource and the share list item's padding resource.
 */
package unnamed;

/** Dimension resource ids. */
public final class DimenIds3 {
    public static final int share_dialog_fragment_padding = R.dimen.share_dialog_fragment_padding;
    public static final int share_list_item_padding = R.dimen.share_list_item_padding;
}
