/*
 * Holds a flat table of named int constants in one final class with no methods, so other code can
 * refer to a color entry by field name instead of by number. Every field but one is a constant
 * variable, which javac copies into the referencing class at compile time. The exception is
 * colorLoginTextFieldBackground, which the static initializer assigns, so it is read from this
 * class at run time. Values run from 2131099648 to 2131099900, no two fields share a value, and
 * there is no shared state or required call order.
 */
package unnamed;

/**
 * Being final stops subclassing. No constructor is declared, so Java supplies a public no-argument
 * one, and an instance can still be created even though it carries no state.
 */
public final class ColorResources
{
    /**
     * From here to the static block, values rise strictly in declaration order, so each field in
     * this run is distinct. A new entry should take an unused value rather than shift existing
     * ones, because classes compiled against the old numbers keep their inlined copies until they
     * are recompiled.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 2131099649;
    /**
     * The _dark and _light variants are declared in pairs whose values differ by one, as with
     * 2131099649 and 2131099650 here, and the dark one comes first. The same pattern recurs in
     * many material pairs below.
     */
    public static final int abc_background_cache_hint_selector_material_light = 2131099650;
    public static final int abc_btn_colored_borderless_text_material = 2131099651;
    public static final int abc_btn_colored_text_material = 2131099652;
    public static final int abc_color_highlight_material = 2131099653;
    public static final int abc_hint_foreground_material_dark = 2131099654;
    public static final int abc_hint_foreground_material_light = 2131099655;
    public static final int abc_input_method_navigation_guard = 2131099656;
    public static final int abc_primary_text_disable_only_material_dark = 2131099657;
    public static final int abc_primary_text_disable_only_material_light = 2131099658;
    public static final int abc_primary_text_material_dark = 2131099659;
    public static final int abc_primary_text_material_light = 2131099660;
    public static final int abc_search_url_text = 2131099661;
    public static final int abc_search_url_text_normal = 2131099662;
    public static final int abc_search_url_text_pressed = 2131099663;
    public static final int abc_search_url_text_selected = 2131099664;
    public static final int abc_secondary_text_material_dark = 2131099665;
    public static final int abc_secondary_text_material_light = 2131099666;
    public static final int abc_tint_btn_checkable = 2131099667;
    public static final int abc_tint_default = 2131099668;
    public static final int abc_tint_edittext = 2131099669;
    public static final int abc_tint_seek_thumb = 2131099670;
    public static final int abc_tint_spinner = 2131099671;
    public static final int abc_tint_switch_track = 2131099672;
    public static final int accent_material_dark = 2131099673;
    public static final int accent_material_light = 2131099674;
    public static final int active_clear_all = 2131099675;
    public static final int alert_dialog_button_text_color = 2131099676;
    /**
     * The value jumps from 2131099676 to 2131099678, so no field in this class holds 2131099677.
     * Similar holes appear before black, button_material_dark, colorButtonText and yellow.
     */
    public static final int appTextColor = 2131099678;
    public static final int background_floating_material_dark = 2131099679;
    public static final int background_floating_material_light = 2131099680;
    public static final int background_material_dark = 2131099681;
    public static final int background_material_light = 2131099682;
    /**
     * Skips 2131099683; the fields before and after use 2131099682 and 2131099684.
     */
    public static final int black = 2131099684;
    public static final int black_semi_trans = 2131099685;
    /**
     * The bmc_ entries run without a break from 2131099686 to 2131099698, one value per field in
     * declaration order.
     */
    public static final int bmc_background = 2131099686;
    public static final int bmc_button = 2131099687;
    public static final int bmc_button_disabled = 2131099688;
    public static final int bmc_live = 2131099689;
    public static final int bmc_not_live = 2131099690;
    public static final int bmc_seekbar_buffered = 2131099691;
    public static final int bmc_seekbar_marker = 2131099692;
    public static final int bmc_seekbar_marker_tv = 2131099693;
    public static final int bmc_seekbar_played = 2131099694;
    public static final int bmc_seekbar_thumb_center = 2131099695;
    public static final int bmc_seekbar_thumb_outside = 2131099696;
    public static final int bmc_seekbar_track = 2131099697;
    public static final int bmc_time_text = 2131099698;
    public static final int border_color = 2131099699;
    public static final int bright_foreground_disabled_material_dark = 2131099700;
    public static final int bright_foreground_disabled_material_light = 2131099701;
    public static final int bright_foreground_inverse_material_dark = 2131099702;
    public static final int bright_foreground_inverse_material_light = 2131099703;
    public static final int bright_foreground_material_dark = 2131099704;
    public static final int bright_foreground_material_light = 2131099705;
    public static final int brightcove_black = 2131099706;
    /**
     * The brand entries from here on come in *_color and *_hit_color pairs on consecutive values,
     * for example 2131099707 and 2131099708. Where a *_button_bg field exists, it takes the value
     * just before the pair.
     */
    public static final int buick_color = 2131099707;
    public static final int buick_hit_color = 2131099708;
    /**
     * Values 2131099709 to 2131099711 are held by no field. 2131099714 and 2131099715, between
     * button_material_light and cadillac_button_bg, belong to the two buypower fields declared at
     * the end of the class.
     */
    public static final int button_material_dark = 2131099712;
    public static final int button_material_light = 2131099713;
    public static final int cadillac_button_bg = 2131099716;
    public static final int cadillac_color = 2131099717;
    public static final int cadillac_hit_color = 2131099718;
    public static final int cardview_dark_background = 2131099719;
    public static final int cardview_light_background = 2131099720;
    public static final int cardview_shadow_end_color = 2131099721;
    public static final int cardview_shadow_start_color = 2131099722;
    public static final int check_box_disable_color = 2131099723;
    public static final int chevrolet_color = 2131099724;
    public static final int chevrolet_hit_color = 2131099725;
    /**
     * 2131099726 to 2131099728 are unused here, while 2131099729 belongs to colorAccent, which is
     * declared after the static block.
     */
    public static final int colorButtonText = 2131099730;
    /**
     * Declared blank final without an initializer, so it is not a constant variable. Callers read
     * it from this class at run time instead of inlining it, the first read triggers class
     * initialization, and it cannot be used as a switch case label. Its value, 2131099731, sits
     * between colorButtonText and colorPrimary.
     */
    public static final int colorLoginTextFieldBackground;
    public static final int colorPrimary = 2131099732;
    public static final int colorPrimaryDark = 2131099733;
    public static final int color_eula_button = 2131099734;
    public static final int color_login_edittext = 2131099735;
    public static final int color_login_error_message = 2131099736;
    /**
     * The common_google_signin_btn group is contiguous from 2131099737 to 2131099747, following
     * declaration order.
     */
    public static final int common_google_signin_btn_text_dark = 2131099737;
    public static final int common_google_signin_btn_text_dark_default = 2131099738;
    public static final int common_google_signin_btn_text_dark_disabled = 2131099739;
    public static final int common_google_signin_btn_text_dark_focused = 2131099740;
    public static final int common_google_signin_btn_text_dark_pressed = 2131099741;
    public static final int common_google_signin_btn_text_light = 2131099742;
    public static final int common_google_signin_btn_text_light_default = 2131099743;
    public static final int common_google_signin_btn_text_light_disabled = 2131099744;
    public static final int common_google_signin_btn_text_light_focused = 2131099745;
    public static final int common_google_signin_btn_text_light_pressed = 2131099746;
    public static final int common_google_signin_btn_tint = 2131099747;
    /**
     * The value skips 2131099748 and 2131099749 here. Both are taken by customer_jacket_text_color
     * and customer_search_text_color, declared after the static block.
     */
    public static final int darkColor50 = 2131099750;
    public static final int defaultImageTint = 2131099751;
    public static final int default_color_selector = 2131099752;
    public static final int design_bottom_navigation_shadow_color = 2131099753;
    public static final int design_default_color_primary = 2131099754;
    public static final int design_default_color_primary_dark = 2131099755;
    public static final int design_error = 2131099756;
    public static final int design_fab_shadow_end_color = 2131099757;
    public static final int design_fab_shadow_mid_color = 2131099758;
    public static final int design_fab_shadow_start_color = 2131099759;
    public static final int design_fab_stroke_end_inner_color = 2131099760;
    public static final int design_fab_stroke_end_outer_color = 2131099761;
    public static final int design_fab_stroke_top_inner_color = 2131099762;
    public static final int design_fab_stroke_top_outer_color = 2131099763;
    public static final int design_snackbar_background_color = 2131099764;
    public static final int design_tint_password_toggle = 2131099765;
    public static final int dialog_button_text_color = 2131099766;
    public static final int dim_foreground_disabled_material_dark = 2131099767;
    public static final int dim_foreground_disabled_material_light = 2131099768;
    public static final int dim_foreground_material_dark = 2131099769;
    public static final int dim_foreground_material_light = 2131099770;
    public static final int disable_color = 2131099771;
    public static final int disable_color_solid = 2131099772;
    public static final int divider_color = 2131099773;
    public static final int error_border_color = 2131099774;
    public static final int error_color_material_dark = 2131099775;
    public static final int error_color_material_light = 2131099776;
    public static final int exo_edit_mode_background_color = 2131099777;
    public static final int exo_error_message_background_color = 2131099778;
    public static final int foreground_material_dark = 2131099779;
    public static final int foreground_material_light = 2131099780;
    public static final int fuchsia = 2131099781;
    public static final int gallery_dark = 2131099782;
    public static final int gm_button_bg = 2131099783;
    public static final int gm_color = 2131099784;
    public static final int gm_hit_color = 2131099785;
    public static final int gmc_color = 2131099786;
    public static final int gmc_hit_color = 2131099787;
    public static final int gray_semi_trans = 2131099788;
    public static final int green_almost_opaque = 2131099789;
    public static final int has_no_vin_exception_condition = 2131099790;
    public static final int has_vin_exception_condition = 2131099791;
    public static final int header_text_view_default = 2131099792;
    public static final int header_text_view_selected = 2131099793;
    public static final int header_text_view_unselected = 2131099794;
    public static final int highlighted_text_material_dark = 2131099795;
    public static final int highlighted_text_material_light = 2131099796;
    public static final int hint_text_color = 2131099797;
    public static final int iconImageTint = 2131099798;
    public static final int inactive_clear_all = 2131099799;
    public static final int inactive_color = 2131099800;
    public static final int item_divider = 2131099801;
    public static final int item_gray_background = 2131099802;
    public static final int lighter_gray = 2131099803;
    public static final int link_color = 2131099804;
    public static final int loading_color = 2131099805;
    public static final int locate_tag_color_brown = 2131099806;
    public static final int locate_tag_color_green = 2131099807;
    public static final int locate_tag_color_red = 2131099808;
    public static final int login_error_edittext_border = 2131099809;
    public static final int material_blue_grey_800 = 2131099810;
    public static final int material_blue_grey_900 = 2131099811;
    public static final int material_blue_grey_950 = 2131099812;
    public static final int material_deep_teal_200 = 2131099813;
    public static final int material_deep_teal_500 = 2131099814;
    public static final int material_grey_100 = 2131099815;
    public static final int material_grey_300 = 2131099816;
    public static final int material_grey_50 = 2131099817;
    public static final int material_grey_600 = 2131099818;
    public static final int material_grey_800 = 2131099819;
    public static final int material_grey_850 = 2131099820;
    public static final int material_grey_900 = 2131099821;
    /**
     * The mtrl_ group runs contiguously from 2131099822 to 2131099847, one value per field.
     */
    public static final int mtrl_bottom_nav_colored_item_tint = 2131099822;
    public static final int mtrl_bottom_nav_item_tint = 2131099823;
    public static final int mtrl_btn_bg_color_disabled = 2131099824;
    public static final int mtrl_btn_bg_color_selector = 2131099825;
    public static final int mtrl_btn_ripple_color = 2131099826;
    public static final int mtrl_btn_stroke_color_selector = 2131099827;
    public static final int mtrl_btn_text_btn_ripple_color = 2131099828;
    public static final int mtrl_btn_text_color_disabled = 2131099829;
    public static final int mtrl_btn_text_color_selector = 2131099830;
    public static final int mtrl_btn_transparent_bg_color = 2131099831;
    public static final int mtrl_chip_background_color = 2131099832;
    public static final int mtrl_chip_close_icon_tint = 2131099833;
    public static final int mtrl_chip_ripple_color = 2131099834;
    public static final int mtrl_chip_text_color = 2131099835;
    public static final int mtrl_fab_ripple_color = 2131099836;
    public static final int mtrl_scrim_color = 2131099837;
    public static final int mtrl_tabs_colored_ripple_color = 2131099838;
    public static final int mtrl_tabs_icon_color_selector = 2131099839;
    public static final int mtrl_tabs_icon_color_selector_colored = 2131099840;
    public static final int mtrl_tabs_legacy_text_color_selector = 2131099841;
    public static final int mtrl_tabs_ripple_color = 2131099842;
    public static final int mtrl_text_btn_text_color_selector = 2131099843;
    public static final int mtrl_textinput_default_box_stroke_color = 2131099844;
    public static final int mtrl_textinput_disabled_color = 2131099845;
    public static final int mtrl_textinput_filled_box_default_background_color = 2131099846;
    public static final int mtrl_textinput_hovered_box_stroke_color = 2131099847;
    public static final int no_vehicles_error = 2131099848;
    public static final int notification_action_color_filter = 2131099849;
    public static final int notification_icon_bg_color = 2131099850;
    public static final int notification_material_background_media_default_color = 2131099851;
    public static final int pageNotSelected = 2131099852;
    public static final int pageSelected = 2131099853;
    public static final int photoError = 2131099854;
    public static final int primary_dark_material_dark = 2131099855;
    public static final int primary_dark_material_light = 2131099856;
    public static final int primary_material_dark = 2131099857;
    public static final int primary_material_light = 2131099858;
    public static final int primary_text_default_material_dark = 2131099859;
    public static final int primary_text_default_material_light = 2131099860;
    public static final int primary_text_disabled_material_dark = 2131099861;
    public static final int primary_text_disabled_material_light = 2131099862;
    public static final int reverse_tow_color_gray = 2131099863;
    public static final int reverse_tow_title_color_black = 2131099864;
    public static final int ripple_material_dark = 2131099865;
    public static final int ripple_material_light = 2131099866;
    /**
     * The next value up, 2131099868, is held by search_manifest_text_color, declared after the
     * static block, so the sequence continues at 2131099869 on the following line.
     */
    public static final int row_grey_caolor = 2131099867;
    public static final int secondary_text_default_material_dark = 2131099869;
    public static final int secondary_text_default_material_light = 2131099870;
    public static final int secondary_text_disabled_material_dark = 2131099871;
    public static final int secondary_text_disabled_material_light = 2131099872;
    public static final int selected_gray = 2131099873;
    public static final int smoke = 2131099874;
    public static final int specification_table_background_color = 2131099875;
    public static final int switch_thumb_disabled_material_dark = 2131099876;
    public static final int switch_thumb_disabled_material_light = 2131099877;
    public static final int switch_thumb_material_dark = 2131099878;
    public static final int switch_thumb_material_light = 2131099879;
    public static final int switch_thumb_normal_material_dark = 2131099880;
    public static final int switch_thumb_normal_material_light = 2131099881;
    public static final int tab_host_background = 2131099882;
    public static final int table_border = 2131099883;
    public static final int text_color_selector = 2131099884;
    public static final int titleColor = 2131099885;
    public static final int tollbar_icon_color = 2131099886;
    public static final int tooltip_background_dark = 2131099887;
    public static final int tooltip_background_light = 2131099888;
    public static final int tow_lookup_background_color = 2131099889;
    public static final int transparent = 2131099890;
    public static final int tutorial_overlay_background = 2131099891;
    public static final int useful_links_divider_color = 2131099892;
    public static final int useful_links_link_color = 2131099893;
    public static final int vin_incentive_background = 2131099894;
    public static final int vin_key_background = 2131099895;
    public static final int white = 2131099896;
    public static final int white_almost_opaque = 2131099897;
    public static final int white_semi_trans = 2131099898;
    /**
     * At 2131099900 this is the highest value in the class; 2131099899 is held by no field.
     */
    public static final int yellow = 2131099900;

    /**
     * Runs once, when the class is initialized, before any reader can observe
     * colorLoginTextFieldBackground. As a blank static final, that field must be definitely
     * assigned exactly once here, or compilation fails.
     */
    static
    {
        // This is the field's only assignment. Moving the value into the declaration would make
        // the field a constant variable again, and callers would then inline the number at compile
        // time.
        colorLoginTextFieldBackground = 2131099731;
    }
    /**
     * These fields come after the static block, but they are constant variables initialized from
     * literals. Their values are fixed at compile time, so their position relative to the static
     * block does not change what readers see.
     */
    public static final int colorAccent = 2131099729;
    public static final int customer_jacket_text_color = 2131099748;
    public static final int customer_search_text_color = 2131099749;
    public static final int search_manifest_text_color = 2131099868;
    /**
     * Holds 2131099648, the lowest value in the class, one below
     * abc_background_cache_hint_selector_material_dark.
     */
    public static final int DarkBlack = 2131099648;
    /**
     * These two fill 2131099714 and 2131099715, the hole between button_material_light and
     * cadillac_button_bg in the ascending run above.
     */
    public static final int buypower_card_light_text_color = 2131099714;
    public static final int buypower_card_text_color = 2131099715;
}
