/*
 * Mirrors layout resource ids from the generated R class under one holder. Each constant reads the
 * R.layout field of the same name, so renaming or deleting a layout file breaks compilation here,
 * and an id's value can change between builds, so it should not be stored as a number.
 */
package unnamed;

/** Layout resource ids. */
public final class LayoutIds {
    public static final int camera_view = R.layout.camera_view;
    public static final int customer_search_advanced_form = R.layout.customer_search_advanced_form;
    public static final int customer_search_candidate_list_item = R.layout.customer_search_candidate_list_item;
    public static final int customer_search_general_form = R.layout.customer_search_general_form;
    public static final int customer_search_jacket_search_results = R.layout.customer_search_jacket_search_results;
    public static final int customer_search_manifest_search_details = R.layout.customer_search_manifest_search_details;
    public static final int customer_search_manifest_search_results = R.layout.customer_search_manifest_search_results;
    public static final int fragment_model_details = R.layout.fragment_model_details;
    public static final int header_text_view = R.layout.header_text_view;
    /**
     * Reads the same R field as LayoutIds2.image_array_item, so both holders give one id.
     */
    public static final int image_array_item = R.layout.image_array_item;
    public static final int model_details_layout = R.layout.model_details_layout;
    /**
     * The _land suffix is part of the resource name, not a configuration qualifier, so this is a
     * separate layout with its own id that code must pick explicitly; a variant in a layout-land
     * folder would instead share model_details_layout's id.
     */
    public static final int model_details_layout_land = R.layout.model_details_layout_land;
    public static final int package_option_dialog_fragment = R.layout.package_option_dialog_fragment;
    public static final int pricing_details_user_edit_postalcode = R.layout.pricing_details_user_edit_postalcode;
    public static final int recycler_view_vehicle_brand_title_layout = R.layout.recycler_view_vehicle_brand_title_layout;
    public static final int recycler_view_vehicle_grid_item = R.layout.recycler_view_vehicle_grid_item;
    public static final int rewards_dialog_title = R.layout.rewards_dialog_title;
    public static final int vehicle_section_recycler_view = R.layout.vehicle_section_recycler_view;
}
