/*
 * Names five dimension resources used for the back button, the brand header, image scroll views
 * and tip bubbles.
 */
package unnamed;

/** Dimension resource ids. */
public final class DimenIds {
    public static final int back_button_width = R.dimen.back_button_width;
    public static final int brand_header_height = R.dimen.brand_header_height;
    public static final int horizontal_image_scroll_margin_top = R.dimen.horizontal_image_scroll_margin_top;
    public static final int model_detail_image_scroll_view_height = R.dimen.model_detail_image_scroll_view_height;
    public static final int tip_bubble_size = R.dimen.tip_bubble_size;
}
