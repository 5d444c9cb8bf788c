/*
 * Re-exports five dimension resource ids from R. They are ids, not sizes, so callers resolve them
 * through Resources, for example getDimensionPixelSize, to get pixels.
 */
package unnamed;

/** Dimension resource ids. */
public final class LayoutDimens2 {
    public static final int compare_header_height = R.dimen.compare_header_height;
    public static final int compare_item_label_height = R.dimen.compare_item_label_height;
    public static final int compare_item_label_width = R.dimen.compare_item_label_width;
    public static final int compare_view_side_padding = R.dimen.compare_view_side_padding;
    public static final int share_dialog_fragment_padding = R.dimen.share_dialog_fragment_padding;
}
