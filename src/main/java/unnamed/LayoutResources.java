/*
 * The largest holder of layout ids copied from R. Every constant mirrors an R.layout field with
 * the same name, so this list must follow the layout files, and the values come from the generated
 * class, so none should be written down or saved as raw numbers.
 */
package unnamed;

/** Layout resource ids. */
public final class LayoutResources {
    public static final int about = R.layout.about;
    /**
     * A separate resource from about, with its own id; neither is a configuration variant of the
     * other.
     */
    public static final int about_dsa = R.layout.about_dsa;
    public static final int accessories = R.layout.accessories;
    public static final int accessories_spinner_item = R.layout.accessories_spinner_item;
    public static final int accessory_url_image_view = R.layout.accessory_url_image_view;
    public static final int buy_power_card = R.layout.buy_power_card;
    public static final int collapsable_gen_incentive_layout = R.layout.collapsable_gen_incentive_layout;
    public static final int customer_search_info_list_item = R.layout.customer_search_info_list_item;
    public static final int customer_search_manifest_derived_row = R.layout.customer_search_manifest_derived_row;
    public static final int customer_search_manifest_list_item = R.layout.customer_search_manifest_list_item;
    public static final int customer_search_sales_lead_list_item = R.layout.customer_search_sales_lead_list_item;
    public static final int customer_search_sticky_header = R.layout.customer_search_sticky_header;
    public static final int dealer_content_base_category = R.layout.dealer_content_base_category;
    public static final int dealer_content_category_recycler = R.layout.dealer_content_category_recycler;
    public static final int dynamic_content = R.layout.dynamic_content;
    public static final int estimate_lease_tab_content = R.layout.estimate_lease_tab_content;
    public static final int estimate_purchase_tab_content = R.layout.estimate_purchase_tab_content;
    public static final int general_incentives = R.layout.general_incentives;
    public static final int gov_prompt_dialog_layout = R.layout.gov_prompt_dialog_layout;
    public static final int login = R.layout.login;
    /**
     * A different layout file from login, even though both names begin alike.
     */
    public static final int login_usertypes_spinner_dropdown_item = R.layout.login_usertypes_spinner_dropdown_item;
    public static final int obtain_auth_form_layout = R.layout.obtain_auth_form_layout;
    public static final int obtain_auth_result = R.layout.obtain_auth_result;
    public static final int obtain_authorization_key = R.layout.obtain_authorization_key;
    public static final int payment_estimator = R.layout.payment_estimator;
    public static final int send_feedback = R.layout.send_feedback;
    public static final int settings = R.layout.settings;
    public static final int specification = R.layout.specification;
    public static final int spinner_dropdown_layout = R.layout.spinner_dropdown_layout;
    /**
     * Reads the same R field as LayoutRes.spinner_item, so the two constants are always equal.
     */
    public static final int spinner_item = R.layout.spinner_item;
    /**
     * Also exposed as LayoutResources2.tab_segment_header with the identical value.
     */
    public static final int tab_segment_header = R.layout.tab_segment_header;
    /**
     * These two fingerprint dialog layouts are distinct resources despite their near-identical
     * names; confirm which one a caller uses before changing either.
     */
    public static final int tablet_enable_fingerprint_dialog = R.layout.tablet_enable_fingerprint_dialog;
    public static final int tablet_fingerprint_enabled_dialog = R.layout.tablet_fingerprint_enabled_dialog;
    public static final int touch_sensor = R.layout.touch_sensor;
    public static final int tow_lookup = R.layout.tow_lookup;
    public static final int tutorial_dsa = R.layout.tutorial_dsa;
    public static final int tutorial_using_dsa_layout_adapter = R.layout.tutorial_using_dsa_layout_adapter;
    public static final int useful_links = R.layout.useful_links;
    public static final int vin_details_detailed_pricing = R.layout.vin_details_detailed_pricing;
}
