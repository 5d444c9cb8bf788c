/*
 * Layout ids mirrored from the same-named R.layout fields. A rename in the resources must be
 * matched here, and a field whose layout file is gone no longer compiles.
 */
package unnamed;

/** Layout resource ids. */
public final class LayoutResources2 {
    public static final int compare_header_layout = R.layout.compare_header_layout;
    public static final int compare_linear_layout = R.layout.compare_linear_layout;
    public static final int fragment_phone_vin_incentive = R.layout.fragment_phone_vin_incentive;
    public static final int fragment_share_data_format = R.layout.fragment_share_data_format;
    public static final int incentive_deal_card = R.layout.incentive_deal_card;
    public static final int locate_filter_popup = R.layout.locate_filter_popup;
    public static final int locate_list_item = R.layout.locate_list_item;
    public static final int locate_spinner_item = R.layout.locate_spinner_item;
    public static final int locate_vehicle = R.layout.locate_vehicle;
    public static final int pricing_details_options_item = R.layout.pricing_details_options_item;
    public static final int radius_locate_filter_popup = R.layout.radius_locate_filter_popup;
    /**
     * Reads the same R field as LayoutResources.tab_segment_header, so both give one id.
     */
    public static final int tab_segment_header = R.layout.tab_segment_header;
    public static final int vin_details_options_row = R.layout.vin_details_options_row;
    /**
     * The vin_details entries are separate layouts, each with its own id; the shared prefix
     * implies no common base.
     */
    public static final int vin_details_tab_content = R.layout.vin_details_tab_content;
    public static final int vin_details_textview_row = R.layout.vin_details_textview_row;
    public static final int vin_incentive_details = R.layout.vin_incentive_details;
    public static final int vin_incentive_invoice_detail = R.layout.vin_incentive_invoice_detail;
    public static final int vin_incentive_modify_search_option = R.layout.vin_incentive_modify_search_option;
    public static final int vin_incentives_fragment = R.layout.vin_incentives_fragment;
    public static final int vin_incentives_modify_search_fragment = R.layout.vin_incentives_modify_search_fragment;
    /**
     * A resource of its own, apart from LayoutIds2.image_gallery and
     * LayoutRes.plugin_common_image_gallery, each of which has its own id.
     */
    public static final int vivp_image_gallery = R.layout.vivp_image_gallery;
}
