/*
 * Names seven dimension resources for list rows, spacing, padding, sticky headers, tip bubbles,
 * edit text icons and video cards.
 */
package unnamed;

/** Dimension resource ids. */
public final class DimenRes {
    public static final int consolidated_incentives_row_height = R.dimen.consolidated_incentives_row_height;
    public static final int list_spacing_in_pixels = R.dimen.list_spacing_in_pixels;
    public static final int share_list_item_padding = R.dimen.share_list_item_padding;
    public static final int single_search_sticky_height = R.dimen.single_search_sticky_height;
    public static final int tip_bubble_size = R.dimen.tip_bubble_size;
    public static final int turbo_edittext_icon_right_margin = R.dimen.turbo_edittext_icon_right_margin;
    public static final int video_item_card_width = R.dimen.video_item_card_width;
}
