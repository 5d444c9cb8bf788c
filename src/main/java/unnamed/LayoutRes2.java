/*
 * Holds layout ids copied from R. Each constant reads the R.layout field of the same name, so
 * adding, renaming or removing a layout file means editing the matching line here or compilation
 * fails.
 */
package unnamed;

/** Layout resource ids. */
public final class LayoutRes2 {
    public static final int consolidated_incentive_layout = R.layout.consolidated_incentive_layout;
    public static final int dcm_content_base_category = R.layout.dcm_content_base_category;
    public static final int feedback_binary_view = R.layout.feedback_binary_view;
    public static final int floating_action_button = R.layout.floating_action_button;
    /**
     * These five fragment_base entries are separate resources with separate ids; only the name
     * prefix is shared.
     */
    public static final int fragment_base_custom_video_view_section = R.layout.fragment_base_custom_video_view_section;
    public static final int fragment_base_dcm_view_section = R.layout.fragment_base_dcm_view_section;
    public static final int fragment_base_how_to_video_view_section = R.layout.fragment_base_how_to_video_view_section;
    public static final int fragment_base_playlist_video_view_section = R.layout.fragment_base_playlist_video_view_section;
    public static final int fragment_base_share_over_view_section = R.layout.fragment_base_share_over_view_section;
    public static final int fragment_dsa_feedback_dialog = R.layout.fragment_dsa_feedback_dialog;
    public static final int header_view_placeholder = R.layout.header_view_placeholder;
    public static final int image_horizontal_scroll_view = R.layout.image_horizontal_scroll_view;
    public static final int image_vertical_scroll_view = R.layout.image_vertical_scroll_view;
    /**
     * The horizontal and vertical item layouts are distinct ids, as are the two scroll view
     * layouts above; swapping two constants swaps which layout file a caller gets.
     */
    public static final int model_detail_horizontal_image_scroll_view_item = R.layout.model_detail_horizontal_image_scroll_view_item;
    public static final int model_detail_vertical_image_scroll_view_item = R.layout.model_detail_vertical_image_scroll_view_item;
    public static final int share_video_list_item = R.layout.share_video_list_item;
    public static final int share_vivp_images_by_category = R.layout.share_vivp_images_by_category;
    public static final int tip_bubble_layout = R.layout.tip_bubble_layout;
    public static final int url_image_view = R.layout.url_image_view;
}
