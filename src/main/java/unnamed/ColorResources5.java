/*
 * Provides a fixed table of named int constants and nothing else: the class has no methods, and
 * callers read its static fields directly. Every value shares the high half 0x7f06, and the low
 * halves rise strictly in declaration order from 0x0001 to 0x00fc, so no two fields are equal.
 * Most fields are compile-time constants set in their declarations. Ten are blank finals given
 * their values in the static block at the end, and other classes see those ten differently.
 */
package unnamed;

/**
 * Being final with only the implicit public no-argument constructor, the class cannot be
 * subclassed but can still be instantiated, though an instance carries no state because every
 * field is static.
 */
public final class ColorResources5 {
    /**
     * A field with an initializer like this one is a constant variable, so the compiler copies the
     * literal into every class that reads it; a changed value reaches other classes only when they
     * are recompiled. Every value here is positive, since the high byte 0x7f leaves the sign bit
     * clear.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 0x7f060001;
    public static final int abc_background_cache_hint_selector_material_light = 0x7f060002;
    public static final int abc_btn_colored_borderless_text_material = 0x7f060003;
    public static final int abc_btn_colored_text_material = 0x7f060004;
    public static final int abc_color_highlight_material = 0x7f060005;
    public static final int abc_hint_foreground_material_dark = 0x7f060006;
    public static final int abc_hint_foreground_material_light = 0x7f060007;
    public static final int abc_input_method_navigation_guard = 0x7f060008;
    public static final int abc_primary_text_disable_only_material_dark = 0x7f060009;
    public static final int abc_primary_text_disable_only_material_light = 0x7f06000a;
    public static final int abc_primary_text_material_dark = 0x7f06000b;
    public static final int abc_primary_text_material_light = 0x7f06000c;
    public static final int abc_search_url_text = 0x7f06000d;
    public static final int abc_search_url_text_normal = 0x7f06000e;
    public static final int abc_search_url_text_pressed = 0x7f06000f;
    public static final int abc_search_url_text_selected = 0x7f060010;
    public static final int abc_secondary_text_material_dark = 0x7f060011;
    public static final int abc_secondary_text_material_light = 0x7f060012;
    public static final int abc_tint_btn_checkable = 0x7f060013;
    public static final int abc_tint_default = 0x7f060014;
    public static final int abc_tint_edittext = 0x7f060015;
    public static final int abc_tint_seek_thumb = 0x7f060016;
    public static final int abc_tint_spinner = 0x7f060017;
    public static final int abc_tint_switch_track = 0x7f060018;
    public static final int accent_material_dark = 0x7f060019;
    public static final int accent_material_light = 0x7f06001a;
    public static final int active_clear_all = 0x7f06001b;
    /**
     * The next value in the sequence, 0x7f06001d, belongs to no field: the following declaration
     * takes 0x7f06001e from the static block and the one after it continues at 0x7f06001f.
     */
    public static final int alert_dialog_button_text_color = 0x7f06001c;
    /**
     * A blank final like this is not a constant expression, so it cannot serve as a switch case
     * label or an annotation value. Other classes read it at run time, and the first such read
     * triggers this class's static initialization.
     */
    public static final int appTextColor;
    public static final int background_floating_material_dark = 0x7f06001f;
    public static final int background_floating_material_light = 0x7f060020;
    public static final int background_material_dark = 0x7f060021;
    public static final int background_material_light = 0x7f060022;
    public static final int badge_blue_color = 0x7f060023;
    public static final int black = 0x7f060024;
    public static final int black_semi_trans = 0x7f060025;
    public static final int bmc_background = 0x7f060026;
    public static final int bmc_button = 0x7f060027;
    public static final int bmc_button_disabled = 0x7f060028;
    public static final int bmc_live = 0x7f060029;
    public static final int bmc_not_live = 0x7f06002a;
    public static final int bmc_seekbar_buffered = 0x7f06002b;
    public static final int bmc_seekbar_marker = 0x7f06002c;
    public static final int bmc_seekbar_marker_tv = 0x7f06002d;
    public static final int bmc_seekbar_played = 0x7f06002e;
    public static final int bmc_seekbar_thumb_center = 0x7f06002f;
    public static final int bmc_seekbar_thumb_outside = 0x7f060030;
    public static final int bmc_seekbar_track = 0x7f060031;
    public static final int bmc_time_text = 0x7f060032;
    public static final int border_color = 0x7f060033;
    public static final int bright_foreground_disabled_material_dark = 0x7f060034;
    public static final int bright_foreground_disabled_material_light = 0x7f060035;
    public static final int bright_foreground_inverse_material_dark = 0x7f060036;
    public static final int bright_foreground_inverse_material_light = 0x7f060037;
    public static final int bright_foreground_material_dark = 0x7f060038;
    public static final int bright_foreground_material_light = 0x7f060039;
    public static final int brightcove_black = 0x7f06003a;
    public static final int buick_color = 0x7f06003b;
    public static final int buick_hit_color = 0x7f06003c;
    /**
     * After 0x7f06003c on the line above, the sequence jumps to 0x7f060040, so the three values
     * 0x7f06003d through 0x7f06003f have no field.
     */
    public static final int button_material_dark = 0x7f060040;
    public static final int button_material_light = 0x7f060041;
    /**
     * This field and the next are blank finals assigned 0x7f060042 and 0x7f060043 in the static
     * block, which keeps them between 0x7f060041 above and 0x7f060044 below.
     */
    public static final int buypower_card_light_text_color;
    public static final int buypower_card_text_color;
    public static final int cadillac_button_bg = 0x7f060044;
    public static final int cadillac_color = 0x7f060045;
    public static final int cadillac_hit_color = 0x7f060046;
    public static final int cardview_dark_background = 0x7f060047;
    public static final int cardview_light_background = 0x7f060048;
    public static final int cardview_shadow_end_color = 0x7f060049;
    public static final int cardview_shadow_start_color = 0x7f06004a;
    public static final int check_box_disable_color = 0x7f06004b;
    public static final int chevrolet_color = 0x7f06004c;
    public static final int chevrolet_hit_color = 0x7f06004d;
    /**
     * Four values, 0x7f06004e through 0x7f060051, are skipped before this field's 0x7f060052.
     */
    public static final int colorButtonText = 0x7f060052;
    public static final int colorLoginTextFieldBackground = 0x7f060053;
    public static final int colorPrimary = 0x7f060054;
    public static final int colorPrimaryDark = 0x7f060055;
    /**
     * 0x7f060056 is skipped before this field and 0x7f060058 after it, so the run below starts at
     * 0x7f060059.
     */
    public static final int color_login_edittext = 0x7f060057;
    /**
     * The eleven fields from here through 0x7f060063 take eleven consecutive values with no gap,
     * one per declaration.
     */
    public static final int common_google_signin_btn_text_dark = 0x7f060059;
    public static final int common_google_signin_btn_text_dark_default = 0x7f06005a;
    public static final int common_google_signin_btn_text_dark_disabled = 0x7f06005b;
    public static final int common_google_signin_btn_text_dark_focused = 0x7f06005c;
    public static final int common_google_signin_btn_text_dark_pressed = 0x7f06005d;
    public static final int common_google_signin_btn_text_light = 0x7f06005e;
    public static final int common_google_signin_btn_text_light_default = 0x7f06005f;
    public static final int common_google_signin_btn_text_light_disabled = 0x7f060060;
    public static final int common_google_signin_btn_text_light_focused = 0x7f060061;
    public static final int common_google_signin_btn_text_light_pressed = 0x7f060062;
    public static final int common_google_signin_btn_tint = 0x7f060063;
    /**
     * Two values, 0x7f060064 and 0x7f060065, are skipped before this one. From here to 0x7f0600da,
     * 117 declarations on, the values run without a gap, counting the one set in the static block.
     */
    public static final int darkColor50 = 0x7f060066;
    public static final int defaultImageTint = 0x7f060067;
    public static final int default_color_selector = 0x7f060068;
    public static final int design_bottom_navigation_shadow_color = 0x7f060069;
    public static final int design_default_color_primary = 0x7f06006a;
    public static final int design_default_color_primary_dark = 0x7f06006b;
    public static final int design_error = 0x7f06006c;
    public static final int design_fab_shadow_end_color = 0x7f06006d;
    public static final int design_fab_shadow_mid_color = 0x7f06006e;
    public static final int design_fab_shadow_start_color = 0x7f06006f;
    public static final int design_fab_stroke_end_inner_color = 0x7f060070;
    public static final int design_fab_stroke_end_outer_color = 0x7f060071;
    public static final int design_fab_stroke_top_inner_color = 0x7f060072;
    public static final int design_fab_stroke_top_outer_color = 0x7f060073;
    public static final int design_snackbar_background_color = 0x7f060074;
    public static final int design_tint_password_toggle = 0x7f060075;
    public static final int dialog_button_text_color = 0x7f060076;
    public static final int dim_foreground_disabled_material_dark = 0x7f060077;
    public static final int dim_foreground_disabled_material_light = 0x7f060078;
    public static final int dim_foreground_material_dark = 0x7f060079;
    public static final int dim_foreground_material_light = 0x7f06007a;
    public static final int disable_color = 0x7f06007b;
    public static final int disable_color_solid = 0x7f06007c;
    public static final int divider_color = 0x7f06007d;
    /**
     * Assigned 0x7f06007e in the static block, exactly between its neighbours 0x7f06007d and
     * 0x7f06007f; as a blank final its value is not inlined into the classes that read it.
     */
    public static final int error_border_color;
    public static final int error_color_material_dark = 0x7f06007f;
    public static final int error_color_material_light = 0x7f060080;
    public static final int exo_edit_mode_background_color = 0x7f060081;
    public static final int exo_error_message_background_color = 0x7f060082;
    public static final int foreground_material_dark = 0x7f060083;
    public static final int foreground_material_light = 0x7f060084;
    public static final int fuchsia = 0x7f060085;
    public static final int gallery_dark = 0x7f060086;
    public static final int gm_button_bg = 0x7f060087;
    public static final int gm_color = 0x7f060088;
    public static final int gm_hit_color = 0x7f060089;
    public static final int gmc_color = 0x7f06008a;
    public static final int gmc_hit_color = 0x7f06008b;
    public static final int gray_semi_trans = 0x7f06008c;
    public static final int green_almost_opaque = 0x7f06008d;
    public static final int has_no_vin_exception_condition = 0x7f06008e;
    public static final int has_vin_exception_condition = 0x7f06008f;
    public static final int header_text_view_default = 0x7f060090;
    public static final int header_text_view_selected = 0x7f060091;
    public static final int header_text_view_unselected = 0x7f060092;
    public static final int highlighted_text_material_dark = 0x7f060093;
    public static final int highlighted_text_material_light = 0x7f060094;
    public static final int hint_text_color = 0x7f060095;
    public static final int iconImageTint = 0x7f060096;
    public static final int inactive_clear_all = 0x7f060097;
    public static final int inactive_color = 0x7f060098;
    public static final int item_divider = 0x7f060099;
    public static final int item_gray_background = 0x7f06009a;
    public static final int lighter_gray = 0x7f06009b;
    public static final int link_color = 0x7f06009c;
    public static final int loading_color = 0x7f06009d;
    public static final int locate_tag_color_brown = 0x7f06009e;
    public static final int locate_tag_color_green = 0x7f06009f;
    public static final int locate_tag_color_red = 0x7f0600a0;
    public static final int login_error_edittext_border = 0x7f0600a1;
    /**
     * The twelve material_ fields from here take the consecutive values 0x7f0600a2 through
     * 0x7f0600ad.
     */
    public static final int material_blue_grey_800 = 0x7f0600a2;
    public static final int material_blue_grey_900 = 0x7f0600a3;
    public static final int material_blue_grey_950 = 0x7f0600a4;
    public static final int material_deep_teal_200 = 0x7f0600a5;
    public static final int material_deep_teal_500 = 0x7f0600a6;
    public static final int material_grey_100 = 0x7f0600a7;
    public static final int material_grey_300 = 0x7f0600a8;
    public static final int material_grey_50 = 0x7f0600a9;
    public static final int material_grey_600 = 0x7f0600aa;
    public static final int material_grey_800 = 0x7f0600ab;
    public static final int material_grey_850 = 0x7f0600ac;
    public static final int material_grey_900 = 0x7f0600ad;
    /**
     * The mtrl_ fields run consecutively from 0x7f0600ae through 0x7f0600c7, 26 values for 26
     * declarations.
     */
    public static final int mtrl_bottom_nav_colored_item_tint = 0x7f0600ae;
    public static final int mtrl_bottom_nav_item_tint = 0x7f0600af;
    public static final int mtrl_btn_bg_color_disabled = 0x7f0600b0;
    public static final int mtrl_btn_bg_color_selector = 0x7f0600b1;
    public static final int mtrl_btn_ripple_color = 0x7f0600b2;
    public static final int mtrl_btn_stroke_color_selector = 0x7f0600b3;
    public static final int mtrl_btn_text_btn_ripple_color = 0x7f0600b4;
    public static final int mtrl_btn_text_color_disabled = 0x7f0600b5;
    public static final int mtrl_btn_text_color_selector = 0x7f0600b6;
    public static final int mtrl_btn_transparent_bg_color = 0x7f0600b7;
    public static final int mtrl_chip_background_color = 0x7f0600b8;
    public static final int mtrl_chip_close_icon_tint = 0x7f0600b9;
    public static final int mtrl_chip_ripple_color = 0x7f0600ba;
    public static final int mtrl_chip_text_color = 0x7f0600bb;
    public static final int mtrl_fab_ripple_color = 0x7f0600bc;
    public static final int mtrl_scrim_color = 0x7f0600bd;
    public static final int mtrl_tabs_colored_ripple_color = 0x7f0600be;
    public static final int mtrl_tabs_icon_color_selector = 0x7f0600bf;
    public static final int mtrl_tabs_icon_color_selector_colored = 0x7f0600c0;
    public static final int mtrl_tabs_legacy_text_color_selector = 0x7f0600c1;
    public static final int mtrl_tabs_ripple_color = 0x7f0600c2;
    public static final int mtrl_text_btn_text_color_selector = 0x7f0600c3;
    public static final int mtrl_textinput_default_box_stroke_color = 0x7f0600c4;
    public static final int mtrl_textinput_disabled_color = 0x7f0600c5;
    public static final int mtrl_textinput_filled_box_default_background_color = 0x7f0600c6;
    public static final int mtrl_textinput_hovered_box_stroke_color = 0x7f0600c7;
    public static final int no_vehicles_error = 0x7f0600c8;
    public static final int notification_action_color_filter = 0x7f0600c9;
    public static final int notification_icon_bg_color = 0x7f0600ca;
    public static final int notification_material_background_media_default_color = 0x7f0600cb;
    public static final int pageNotSelected = 0x7f0600cc;
    public static final int pageSelected = 0x7f0600cd;
    public static final int photoError = 0x7f0600ce;
    /**
     * Each _dark field in these pairs is exactly one below its _light partner, as with 0x7f0600cf
     * and 0x7f0600d0 here.
     */
    public static final int primary_dark_material_dark = 0x7f0600cf;
    public static final int primary_dark_material_light = 0x7f0600d0;
    public static final int primary_material_dark = 0x7f0600d1;
    public static final int primary_material_light = 0x7f0600d2;
    public static final int primary_text_default_material_dark = 0x7f0600d3;
    public static final int primary_text_default_material_light = 0x7f0600d4;
    public static final int primary_text_disabled_material_dark = 0x7f0600d5;
    public static final int primary_text_disabled_material_light = 0x7f0600d6;
    public static final int reverse_tow_color_gray = 0x7f0600d7;
    public static final int reverse_tow_title_color_black = 0x7f0600d8;
    public static final int ripple_material_dark = 0x7f0600d9;
    public static final int ripple_material_light = 0x7f0600da;
    /**
     * Blank final set to 0x7f0600db in the static block; 0x7f0600dc after it has no field, so the
     * next declaration resumes at 0x7f0600dd.
     */
    public static final int row_grey_caolor;
    public static final int secondary_text_default_material_dark = 0x7f0600dd;
    public static final int secondary_text_default_material_light = 0x7f0600de;
    public static final int secondary_text_disabled_material_dark = 0x7f0600df;
    public static final int secondary_text_disabled_material_light = 0x7f0600e0;
    public static final int selected_gray = 0x7f0600e1;
    public static final int smoke = 0x7f0600e2;
    /**
     * Blank final set to 0x7f0600e3, between 0x7f0600e2 above and 0x7f0600e4 below.
     */
    public static final int specification_table_background_color;
    public static final int switch_thumb_disabled_material_dark = 0x7f0600e4;
    public static final int switch_thumb_disabled_material_light = 0x7f0600e5;
    public static final int switch_thumb_material_dark = 0x7f0600e6;
    public static final int switch_thumb_material_light = 0x7f0600e7;
    public static final int switch_thumb_normal_material_dark = 0x7f0600e8;
    public static final int switch_thumb_normal_material_light = 0x7f0600e9;
    public static final int tab_host_background = 0x7f0600ea;
    /**
     * Set to 0x7f0600eb in the static block, filling the slot between 0x7f0600ea and 0x7f0600ec.
     */
    public static final int table_border;
    public static final int text_color_selector = 0x7f0600ec;
    public static final int titleColor = 0x7f0600ed;
    public static final int tollbar_icon_color = 0x7f0600ee;
    public static final int tooltip_background_dark = 0x7f0600ef;
    public static final int tooltip_background_light = 0x7f0600f0;
    /**
     * Takes 0x7f0600f1 from the static block.
     */
    public static final int tow_lookup_background_color;
    public static final int transparent = 0x7f0600f2;
    public static final int tutorial_overlay_background = 0x7f0600f3;
    public static final int useful_links_divider_color = 0x7f0600f4;
    /**
     * Takes 0x7f0600f5 from the static block.
     */
    public static final int useful_links_link_color;
    public static final int vin_incentive_background = 0x7f0600f6;
    public static final int vin_key_background = 0x7f0600f7;
    /**
     * Takes 0x7f0600f8 from the static block, between 0x7f0600f7 and 0x7f0600f9.
     */
    public static final int white;
    public static final int white_almost_opaque = 0x7f0600f9;
    public static final int white_semi_trans = 0x7f0600fa;
    /**
     * Last and highest value; 0x7f0600fb just before it is skipped. In all, 238 fields cover the
     * 252 values 0x0001 to 0x00fc of the low half, leaving 14 unused.
     */
    public static final int yellow = 0x7f0600fc;

    static {
        // Runs once, when the class is initialized, and gives each of the ten blank finals its
        // only value. The definite-assignment rule rejects the class if any of them is left unset
        // or set twice. The assignments follow the same rising order as the declarations.
        appTextColor = 0x7f06001e;
        buypower_card_light_text_color = 0x7f060042;
        buypower_card_text_color = 0x7f060043;
        error_border_color = 0x7f06007e;
        row_grey_caolor = 0x7f0600db;
        specification_table_background_color = 0x7f0600e3;
        table_border = 0x7f0600eb;
        tow_lookup_background_color = 0x7f0600f1;
        useful_links_link_color = 0x7f0600f5;
        // The last assignment puts 0x7f0600f8 between the declared 0x7f0600f7 and 0x7f0600f9, so
        // the whole table stays one rising sequence.
        white = 0x7f0600f8;
    }
}
