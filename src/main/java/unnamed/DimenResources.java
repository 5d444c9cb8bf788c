/*
 * Names twelve dimension resources for accessories, compare views, buttons, lists, locate items,
 * share dialogs, specification rows, tip bubbles and view controls. Some of these, such as
 * tip_bubble_size, also appear in the other id classes.
 */
package unnamed;

/** Dimension resource ids. */
public final class DimenResources {
    public static final int accessory_divider_item = R.dimen.accessory_divider_item;
    public static final int accessory_grid_size = R.dimen.accessory_grid_size;
    public static final int compare_item_label_width = R.dimen.compare_item_label_width;
    public static final int compare_view_side_padding = R.dimen.compare_view_side_padding;
    public static final int fab_margin = R.dimen.fab_margin;
    public static final int list_spacing_in_pixels = R.dimen.list_spacing_in_pixels;
    public static final int locate_item_width = R.dimen.locate_item_width;
    public static final int share_dialog_fragment_padding = R.dimen.share_dialog_fragment_padding;
    public static final int share_list_item_padding = R.dimen.share_list_item_padding;
    public static final int specification_table_row_margin = R.dimen.specification_table_row_margin;
    public static final int tip_bubble_size = R.dimen.tip_bubble_size;
    public static final int view_control_height = R.dimen.view_control_height;
}
