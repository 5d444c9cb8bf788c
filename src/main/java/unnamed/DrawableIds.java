/*
 * Holds a flat table of named int identifiers, with no methods and no instance state; other code
 * reads them by field name, as DrawableIds.back. All but two fields are set to int literals and
 * are compile-time constants, so the Java compiler copies their values into every class that reads
 * them. The fields minus and plus are left blank at their declarations and are set in the static
 * initializer at the end, so code reads them at run time, after this class is initialized. Going
 * down the file, each value is larger than the one before it, so no two fields share a value, but
 * the values are not contiguous.
 */
package unnamed;

/**
 * Declared final, so it cannot be subclassed, and it declares only static fields. Nothing here
 * checks a value or reacts to one, so a wrong number would only show where other code uses it.
 */
public final class DrawableIds {
  /**
   * The abc_ run from here to abc_vector_test holds 84 fields with consecutive values, 2131230726
   * through 2131230809. Within this run alone, moving one field down adds exactly one, so
   * abc_ab_share_pack_mtrl_alpha + 2 equals abc_btn_borderless_material (2131230728).
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 2131230726;

  public static final int abc_action_bar_item_background_material = 2131230727;

  public static final int abc_btn_borderless_material = 2131230728;

  public static final int abc_btn_check_material = 2131230729;

  /**
   * The _000 and _015 fields are adjacent values (2131230730 and 2131230731). No field for a step
   * in between exists, so a loop from one to the other sees only these two values.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 2131230730;

  public static final int abc_btn_check_to_on_mtrl_015 = 2131230731;

  public static final int abc_btn_colored_material = 2131230732;

  public static final int abc_btn_default_mtrl_shape = 2131230733;

  public static final int abc_btn_radio_material = 2131230734;

  public static final int abc_btn_radio_to_on_mtrl_000 = 2131230735;

  public static final int abc_btn_radio_to_on_mtrl_015 = 2131230736;

  /**
   * As with the check and radio pairs above, _00001 and _00012 differ by one (2131230737 and
   * 2131230738). The suffix numbers do not give the distance between the values.
   */
  public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230737;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230738;

  public static final int abc_cab_background_internal_bg = 2131230739;

  public static final int abc_cab_background_top_material = 2131230740;

  public static final int abc_cab_background_top_mtrl_alpha = 2131230741;

  public static final int abc_control_background_material = 2131230742;

  public static final int abc_dialog_material_background = 2131230743;

  public static final int abc_edit_text_material = 2131230744;

  public static final int abc_ic_ab_back_material = 2131230745;

  public static final int abc_ic_arrow_drop_right_black_24dp = 2131230746;

  public static final int abc_ic_clear_material = 2131230747;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230748;

  public static final int abc_ic_go_search_api_material = 2131230749;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230750;

  public static final int abc_ic_menu_cut_mtrl_alpha = 2131230751;

  public static final int abc_ic_menu_overflow_material = 2131230752;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230753;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230754;

  public static final int abc_ic_menu_share_mtrl_alpha = 2131230755;

  public static final int abc_ic_search_api_material = 2131230756;

  public static final int abc_ic_star_black_16dp = 2131230757;

  public static final int abc_ic_star_black_36dp = 2131230758;

  public static final int abc_ic_star_black_48dp = 2131230759;

  public static final int abc_ic_star_half_black_16dp = 2131230760;

  public static final int abc_ic_star_half_black_36dp = 2131230761;

  public static final int abc_ic_star_half_black_48dp = 2131230762;

  public static final int abc_ic_voice_search_api_material = 2131230763;

  public static final int abc_item_background_holo_dark = 2131230764;

  public static final int abc_item_background_holo_light = 2131230765;

  public static final int abc_list_divider_material = 2131230766;

  public static final int abc_list_divider_mtrl_alpha = 2131230767;

  public static final int abc_list_focused_holo = 2131230768;

  public static final int abc_list_longpressed_holo = 2131230769;

  public static final int abc_list_pressed_holo_dark = 2131230770;

  public static final int abc_list_pressed_holo_light = 2131230771;

  public static final int abc_list_selector_background_transition_holo_dark = 2131230772;

  public static final int abc_list_selector_background_transition_holo_light = 2131230773;

  public static final int abc_list_selector_disabled_holo_dark = 2131230774;

  public static final int abc_list_selector_disabled_holo_light = 2131230775;

  public static final int abc_list_selector_holo_dark = 2131230776;

  public static final int abc_list_selector_holo_light = 2131230777;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230778;

  public static final int abc_popup_background_mtrl_mult = 2131230779;

  public static final int abc_ratingbar_indicator_material = 2131230780;

  public static final int abc_ratingbar_material = 2131230781;

  public static final int abc_ratingbar_small_material = 2131230782;

  public static final int abc_scrubber_control_off_mtrl_alpha = 2131230783;

  /**
   * The _000 and _005 suffixes again map to values only one apart, 2131230784 and 2131230785.
   */
  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230784;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230785;

  public static final int abc_scrubber_primary_mtrl_alpha = 2131230786;

  public static final int abc_scrubber_track_mtrl_alpha = 2131230787;

  public static final int abc_seekbar_thumb_material = 2131230788;

  public static final int abc_seekbar_tick_mark_material = 2131230789;

  public static final int abc_seekbar_track_material = 2131230790;

  public static final int abc_spinner_mtrl_am_alpha = 2131230791;

  public static final int abc_spinner_textfield_background_material = 2131230792;

  public static final int abc_switch_thumb_material = 2131230793;

  public static final int abc_switch_track_mtrl_alpha = 2131230794;

  public static final int abc_tab_indicator_material = 2131230795;

  public static final int abc_tab_indicator_mtrl_alpha = 2131230796;

  public static final int abc_text_cursor_material = 2131230797;

  public static final int abc_text_select_handle_left_mtrl_dark = 2131230798;

  public static final int abc_text_select_handle_left_mtrl_light = 2131230799;

  public static final int abc_text_select_handle_middle_mtrl_dark = 2131230800;

  public static final int abc_text_select_handle_middle_mtrl_light = 2131230801;

  public static final int abc_text_select_handle_right_mtrl_dark = 2131230802;

  public static final int abc_text_select_handle_right_mtrl_light = 2131230803;

  public static final int abc_textfield_activated_mtrl_alpha = 2131230804;

  public static final int abc_textfield_default_mtrl_alpha = 2131230805;

  public static final int abc_textfield_search_activated_mtrl_alpha = 2131230806;

  public static final int abc_textfield_search_default_mtrl_alpha = 2131230807;

  public static final int abc_textfield_search_material = 2131230808;

  public static final int abc_vector_test = 2131230809;

  /**
   * The consecutive abc_ run ends just above. From here the values start to skip numbers, so
   * adding an offset to a field's value does not reliably give the field named next.
   */
  public static final int about_dsa = 2131230810;

  public static final int accessories = 2131230811;

  /**
   * accessories is 2131230811 and this field is 2131230813. No field in this class holds
   * 2131230812, so accessories + 1 does not name this field.
   */
  public static final int action_view_number_box_bg = 2131230813;

  public static final int actionbar_home = 2131230814;

  public static final int arrow_ico = 2131230819;

  /**
   * The hide and show pair sits on consecutive values, 2131230820 and 2131230821, after a skip
   * from 2131230814 on actionbar_home.
   */
  public static final int avd_hide_password = 2131230820;

  public static final int avd_show_password = 2131230821;

  public static final int back = 2131230822;

  public static final int background_hit_state_selector = 2131230823;

  public static final int badge_circle = 2131230824;

  /**
   * The seven baseline_ fields take 2131230825 through 2131230831 without a gap. Their order
   * follows the names alphabetically (fiber, pause, play, stop, videocam), not the size suffixes.
   */
  public static final int baseline_fiber_manual_record_black_48 = 2131230825;

  public static final int baseline_pause_circle_outline_black_24 = 2131230826;

  public static final int baseline_pause_circle_outline_black_36 = 2131230827;

  public static final int baseline_pause_circle_outline_black_48 = 2131230828;

  public static final int baseline_play_circle_outline_black_48 = 2131230829;

  public static final int baseline_stop_black_48 = 2131230830;

  public static final int baseline_videocam_black_48 = 2131230831;

  public static final int black_new_message_icon = 2131230832;

  public static final int bluebadge_textview = 2131230833;

  public static final int border = 2131230834;

  public static final int bottom_right_circle = 2131230835;

  public static final int buick_brand_logo = 2131230836;

  public static final int buick_logo = 2131230837;

  /**
   * business_card is 2131230839, two above buick_logo (2131230837). It is one of the spots where a
   * value is skipped.
   */
  public static final int business_card = 2131230839;

  public static final int cadillac_brand_logo = 2131230840;

  public static final int cadillac_logo = 2131230841;

  public static final int caption_background = 2131230842;

  public static final int card_border = 2131230843;

  /**
   * checkmark is 2131230845, skipping 2131230844 after card_border at 2131230843.
   */
  public static final int checkmark = 2131230845;

  public static final int chevy_brand_logo = 2131230846;

  public static final int chevy_logo = 2131230847;

  public static final int clear_all = 2131230849;

  public static final int close = 2131230850;

  public static final int common_full_open_on_phone = 2131230853;

  /**
   * The common_ sign-in fields form one run of 18 consecutive values, 2131230854 through
   * 2131230871. There are nine icon fields, then nine text fields, each set ordered dark,
   * dark_focused, dark_normal, dark_normal_background, disabled, light, light_focused,
   * light_normal, light_normal_background.
   */
  public static final int common_google_signin_btn_icon_dark = 2131230854;

  public static final int common_google_signin_btn_icon_dark_focused = 2131230855;

  public static final int common_google_signin_btn_icon_dark_normal = 2131230856;

  public static final int common_google_signin_btn_icon_dark_normal_background = 2131230857;

  public static final int common_google_signin_btn_icon_disabled = 2131230858;

  public static final int common_google_signin_btn_icon_light = 2131230859;

  public static final int common_google_signin_btn_icon_light_focused = 2131230860;

  public static final int common_google_signin_btn_icon_light_normal = 2131230861;

  public static final int common_google_signin_btn_icon_light_normal_background = 2131230862;

  /**
   * Each text field sits exactly nine above its icon twin because both nine-field sets have the
   * same order. For example, icon_dark 2131230854 + 9 = 2131230863 = text_dark. Adding a field to
   * one set without its twin would break that offset.
   */
  public static final int common_google_signin_btn_text_dark = 2131230863;

  public static final int common_google_signin_btn_text_dark_focused = 2131230864;

  public static final int common_google_signin_btn_text_dark_normal = 2131230865;

  public static final int common_google_signin_btn_text_dark_normal_background = 2131230866;

  public static final int common_google_signin_btn_text_disabled = 2131230867;

  public static final int common_google_signin_btn_text_light = 2131230868;

  public static final int common_google_signin_btn_text_light_focused = 2131230869;

  public static final int common_google_signin_btn_text_light_normal = 2131230870;

  public static final int common_google_signin_btn_text_light_normal_background = 2131230871;

  public static final int compare = 2131230872;

  public static final int compare_ico = 2131230873;

  public static final int consolidated_vertical_divider = 2131230874;

  /**
   * customer_jacket is 2131230876 and dcm_context_menu_icon is 2131230878. No field here holds
   * 2131230875 or 2131230877.
   */
  public static final int customer_jacket = 2131230876;

  public static final int dcm_context_menu_icon = 2131230878;

  public static final int deal_card_border = 2131230879;

  public static final int default_scrubber_primary = 2131230880;

  public static final int default_scrubber_progress_horizontal = 2131230881;

  public static final int default_scrubber_secondary = 2131230882;

  public static final int default_scrubber_thumb = 2131230883;

  public static final int default_scrubber_track = 2131230884;

  public static final int default_video_still = 2131230885;

  public static final int delete_icon = 2131230886;

  public static final int delete_icon_login = 2131230887;

  public static final int design_bottom_navigation_item_background = 2131230888;

  public static final int design_fab_background = 2131230889;

  public static final int design_ic_visibility = 2131230890;

  public static final int design_ic_visibility_off = 2131230891;

  public static final int design_password_eye = 2131230892;

  public static final int design_snackbar_background = 2131230893;

  /**
   * dialog_no_round_croners is spelled as it stands. Any code that reads it must use that exact
   * name, and its value, 2131230895, skips 2131230894.
   */
  public static final int dialog_no_round_croners = 2131230895;

  public static final int dim_shadow = 2131230896;

  public static final int do_not_email = 2131230897;

  public static final int donotcall_icon = 2131230898;

  public static final int double_arrow = 2131230899;

  public static final int double_arrow_back = 2131230900;

  public static final int doublearrow_ico = 2131230901;

  public static final int dropdown_arrow = 2131230902;

  public static final int dsa_loader = 2131230903;

  public static final int dsa_menu_logo = 2131230904;

  public static final int ed_logo_loading_animation = 2131230905;

  public static final int edittext_border = 2131230907;

  public static final int edittext_error_border = 2131230908;

  /**
   * error_drawable is 2131230910, skipping 2131230909 after edittext_error_border.
   */
  public static final int error_drawable = 2131230910;

  public static final int error_icon = 2131230911;

  public static final int exceed_limit_error_map = 2131230912;

  /**
   * The exo_controls_ fields run from 2131230913 to 2131230924, twelve consecutive values in
   * alphabetical name order. exo_edit_mode_logo follows at 2131230925 with no gap.
   */
  public static final int exo_controls_fastforward = 2131230913;

  public static final int exo_controls_fullscreen_enter = 2131230914;

  public static final int exo_controls_fullscreen_exit = 2131230915;

  public static final int exo_controls_next = 2131230916;

  public static final int exo_controls_pause = 2131230917;

  public static final int exo_controls_play = 2131230918;

  public static final int exo_controls_previous = 2131230919;

  public static final int exo_controls_repeat_all = 2131230920;

  public static final int exo_controls_repeat_off = 2131230921;

  public static final int exo_controls_repeat_one = 2131230922;

  public static final int exo_controls_rewind = 2131230923;

  public static final int exo_controls_shuffle = 2131230924;

  public static final int exo_edit_mode_logo = 2131230925;

  /**
   * The seven exo_icon_ fields take 2131230926 through 2131230932. The eight exo_notification_
   * fields continue straight on from 2131230933 to 2131230940, so the three exo_ subgroups
   * together cover 2131230913 through 2131230940 without a hole.
   */
  public static final int exo_icon_fastforward = 2131230926;

  public static final int exo_icon_next = 2131230927;

  public static final int exo_icon_pause = 2131230928;

  public static final int exo_icon_play = 2131230929;

  public static final int exo_icon_previous = 2131230930;

  public static final int exo_icon_rewind = 2131230931;

  public static final int exo_icon_stop = 2131230932;

  public static final int exo_notification_fastforward = 2131230933;

  public static final int exo_notification_next = 2131230934;

  public static final int exo_notification_pause = 2131230935;

  public static final int exo_notification_play = 2131230936;

  public static final int exo_notification_previous = 2131230937;

  public static final int exo_notification_rewind = 2131230938;

  public static final int exo_notification_small_icon = 2131230939;

  public static final int exo_notification_stop = 2131230940;

  /**
   * expand_arrows is 2131230942, and fab_shadow below jumps to 2131230947. No field in this class
   * uses 2131230943 through 2131230946.
   */
  public static final int expand_arrows = 2131230942;

  public static final int fab_shadow = 2131230947;

  public static final int favorites = 2131230948;

  public static final int filter = 2131230949;

  /**
   * fingerprint_small_ico is 2131230953, three numbers past filter (2131230949).
   */
  public static final int fingerprint_small_ico = 2131230953;

  public static final int floating_action_button = 2131230954;

  public static final int fragment_dialog_corner_border = 2131230955;

  public static final int fragment_share_dialog_corner_border = 2131230956;

  public static final int general_incentives = 2131230957;

  /**
   * gm_brand_logo_cadillac is 2131230959, skipping 2131230958. From there the values are
   * consecutive through ic_launcher_background's neighbours up to googleg_standard_color_18
   * (2131230966) and on to happy_emoji_notselected_android (2131230970).
   */
  public static final int gm_brand_logo_cadillac = 2131230959;

  public static final int gm_brand_logo_chevy = 2131230960;

  public static final int gm_rewards_card = 2131230961;

  public static final int gm_vehicles_active = 2131230962;

  public static final int gmc_brand_logo = 2131230963;

  public static final int gmc_logo = 2131230964;

  public static final int googleg_disabled_color_18 = 2131230965;

  public static final int googleg_standard_color_18 = 2131230966;

  public static final int gray_gradient_top_border = 2131230967;

  public static final int green_checkmark = 2131230968;

  public static final int happy_emoji_android = 2131230969;

  public static final int happy_emoji_notselected_android = 2131230970;

  /**
   * ic_film is 2131230972, skipping 2131230971. The ic_ fields then run without a gap up to
   * ic_play_arrow_24dp at 2131230981.
   */
  public static final int ic_film = 2131230972;

  public static final int ic_info_black_24dp = 2131230973;

  public static final int ic_launcher_background = 2131230974;

  public static final int ic_loading_balls = 2131230975;

  public static final int ic_loading_dsa = 2131230976;

  public static final int ic_mtrl_chip_checked_black = 2131230977;

  public static final int ic_mtrl_chip_checked_circle = 2131230978;

  public static final int ic_mtrl_chip_close_circle = 2131230979;

  public static final int ic_pause_24dp = 2131230980;

  public static final int ic_play_arrow_24dp = 2131230981;

  /**
   * The five incentives_ fields take 2131230982 through 2131230986 in name order 1a, 1b, 2, 3a,
   * 3b. Their suffixes are not numbers that can be added to the base value.
   */
  public static final int incentives_1a = 2131230982;

  public static final int incentives_1b = 2131230983;

  public static final int incentives_2 = 2131230984;

  public static final int incentives_3a = 2131230985;

  public static final int incentives_3b = 2131230986;

  public static final int indicator_ico = 2131230987;

  public static final int info = 2131230988;

  /**
   * left_arrow is 2131230994, six numbers past info (2131230988). No field here holds anything
   * from 2131230989 to 2131230993.
   */
  public static final int left_arrow = 2131230994;

  public static final int left_nav_menu_icon = 2131230995;

  public static final int loading_balls = 2131230996;

  public static final int locate = 2131230997;

  /**
   * locate_tutorial is 2131231000, three above locate (2131230997). Its phone and tablet forms
   * follow at 2131231001 and 2131231002.
   */
  public static final int locate_tutorial = 2131231000;

  public static final int locate_tutorial_phone = 2131231001;

  public static final int locate_tutorial_tablet = 2131231002;

  public static final int lock = 2131231003;

  public static final int log_out = 2131231004;

  public static final int map_phone = 2131231006;

  /**
   * The md_ phone fields take 2131231007 through 2131231011, and the md_tablet_ fields directly
   * follow at 2131231012 through 2131231016. So each tablet field is exactly five above its phone
   * twin, for example md_1a 2131231007 + 5 = 2131231012 = md_tablet_1a.
   */
  public static final int md_1a = 2131231007;

  public static final int md_1b = 2131231008;

  public static final int md_2 = 2131231009;

  public static final int md_3a = 2131231010;

  public static final int md_3b = 2131231011;

  public static final int md_tablet_1a = 2131231012;

  public static final int md_tablet_1b = 2131231013;

  public static final int md_tablet_2 = 2131231014;

  public static final int md_tablet_3a = 2131231015;

  public static final int md_tablet_3b = 2131231016;

  /**
   * A blank final. Java requires it to be assigned exactly once before the static initializer
   * ends, and that happens below. Because it has no initializer here, it is not a compile-time
   * constant. So it cannot serve as a switch case label, and other classes read its current value
   * instead of a copied literal.
   */
  public static final int minus;

  /**
   * models is 2131231019, two above minus (2131231017). The models_ phone fields then run
   * 2131231020 through 2131231024.
   */
  public static final int models = 2131231019;

  public static final int models_1a = 2131231020;

  public static final int models_1b = 2131231021;

  public static final int models_2 = 2131231022;

  public static final int models_3 = 2131231023;

  public static final int models_4 = 2131231024;

  /**
   * models_tablet_1a is 2131231027, skipping 2131231025 and 2131231026. So the phone-to-tablet
   * offset here is seven (2131231020 + 7). That differs from the md_ group's offset of five, and
   * the two groups cannot share offset arithmetic.
   */
  public static final int models_tablet_1a = 2131231027;

  public static final int models_tablet_1b = 2131231028;

  public static final int models_tablet_2 = 2131231029;

  public static final int models_tablet_3 = 2131231030;

  public static final int models_tablet_4 = 2131231031;

  /**
   * models_test (2131231032) and modify_search (2131231033) follow the tablet run without a gap.
   * mtrl_snackbar_background below then jumps to 2131231037.
   */
  public static final int models_test = 2131231032;

  public static final int modify_search = 2131231033;

  public static final int mtrl_snackbar_background = 2131231037;

  public static final int mtrl_tabs_default_indicator = 2131231038;

  public static final int navigation_empty_icon = 2131231039;

  public static final int no_image_sm = 2131231040;

  public static final int no_media_icon = 2131231041;

  public static final int no_notification_icon = 2131231042;

  /**
   * nocall_ico is 2131231044, skipping 2131231043. The notification_ run below starts at
   * 2131231049, four numbers further on.
   */
  public static final int nocall_ico = 2131231044;

  /**
   * The notification_ and notify_ fields run without a gap from 2131231049 to 2131231061.
   * obtain_auth_border through phone_animation continue the run to 2131231068.
   */
  public static final int notification_action_background = 2131231049;

  public static final int notification_bg = 2131231050;

  public static final int notification_bg_low = 2131231051;

  public static final int notification_bg_low_normal = 2131231052;

  public static final int notification_bg_low_pressed = 2131231053;

  public static final int notification_bg_normal = 2131231054;

  public static final int notification_bg_normal_pressed = 2131231055;

  public static final int notification_icon_background = 2131231056;

  public static final int notification_inbox_icon = 2131231057;

  public static final int notification_template_icon_bg = 2131231058;

  public static final int notification_template_icon_low_bg = 2131231059;

  public static final int notification_tile_bg = 2131231060;

  public static final int notify_panel_notification_icon_bg = 2131231061;

  public static final int obtain_auth_border = 2131231062;

  public static final int obtain_authorization = 2131231063;

  public static final int options = 2131231064;

  public static final int optionsindicator = 2131231065;

  public static final int packages = 2131231066;

  public static final int payment_estimator = 2131231067;

  public static final int phone_animation = 2131231068;

  /**
   * play_button is 2131231071, skipping 2131231069 and 2131231070. The player_ fields continue
   * consecutively to 2131231080.
   */
  public static final int play_button = 2131231071;

  public static final int player_live_indicator = 2131231072;

  public static final int player_on_focused_selector = 2131231073;

  public static final int player_on_focused_shape = 2131231074;

  public static final int player_on_focused_text_selector = 2131231075;

  public static final int player_option_item_bg = 2131231076;

  public static final int player_option_item_button = 2131231077;

  public static final int player_option_item_text = 2131231078;

  public static final int player_option_radiobutton_checked = 2131231079;

  public static final int player_option_radiobutton_unchecked = 2131231080;

  /**
   * A blank final like minus, set in the static initializer to 2131231081, one above
   * player_option_radiobutton_unchecked. The same limits apply: it is no compile-time constant,
   * not usable as a case label, and it is read at run time.
   */
  public static final int plus;

  /**
   * radius_location_icon is 2131231087. No field here holds 2131231082 through 2131231086, so plus
   * + 1 does not name this field.
   */
  public static final int radius_location_icon = 2131231087;

  public static final int remove_favorite = 2131231088;

  public static final int remove_ico = 2131231089;

  public static final int right_arrow = 2131231090;

  /**
   * rotate_animation is 2131231092, and the numbered rotate_phone frames follow it directly.
   */
  public static final int rotate_animation = 2131231092;

  /**
   * The 65 rotate_phone fields, 0001 through 0065, hold consecutive values starting at 2131231093.
   * So frame n has value 2131231093 + (n - 1); for frame 65 that is 2131231093 + 64 = 2131231157.
   * This holds only while the run stays unbroken, and nothing in this class enforces it.
   */
  public static final int rotate_phone0001 = 2131231093;

  public static final int rotate_phone0002 = 2131231094;

  public static final int rotate_phone0003 = 2131231095;

  public static final int rotate_phone0004 = 2131231096;

  public static final int rotate_phone0005 = 2131231097;

  public static final int rotate_phone0006 = 2131231098;

  public static final int rotate_phone0007 = 2131231099;

  public static final int rotate_phone0008 = 2131231100;

  public static final int rotate_phone0009 = 2131231101;

  public static final int rotate_phone0010 = 2131231102;

  public static final int rotate_phone0011 = 2131231103;

  public static final int rotate_phone0012 = 2131231104;

  public static final int rotate_phone0013 = 2131231105;

  public static final int rotate_phone0014 = 2131231106;

  public static final int rotate_phone0015 = 2131231107;

  public static final int rotate_phone0016 = 2131231108;

  public static final int rotate_phone0017 = 2131231109;

  public static final int rotate_phone0018 = 2131231110;

  public static final int rotate_phone0019 = 2131231111;

  public static final int rotate_phone0020 = 2131231112;

  public static final int rotate_phone0021 = 2131231113;

  public static final int rotate_phone0022 = 2131231114;

  public static final int rotate_phone0023 = 2131231115;

  public static final int rotate_phone0024 = 2131231116;

  public static final int rotate_phone0025 = 2131231117;

  public static final int rotate_phone0026 = 2131231118;

  public static final int rotate_phone0027 = 2131231119;

  public static final int rotate_phone0028 = 2131231120;

  public static final int rotate_phone0029 = 2131231121;

  public static final int rotate_phone0030 = 2131231122;

  public static final int rotate_phone0031 = 2131231123;

  public static final int rotate_phone0032 = 2131231124;

  public static final int rotate_phone0033 = 2131231125;

  public static final int rotate_phone0034 = 2131231126;

  public static final int rotate_phone0035 = 2131231127;

  public static final int rotate_phone0036 = 2131231128;

  public static final int rotate_phone0037 = 2131231129;

  public static final int rotate_phone0038 = 2131231130;

  public static final int rotate_phone0039 = 2131231131;

  public static final int rotate_phone0040 = 2131231132;

  public static final int rotate_phone0041 = 2131231133;

  public static final int rotate_phone0042 = 2131231134;

  public static final int rotate_phone0043 = 2131231135;

  public static final int rotate_phone0044 = 2131231136;

  public static final int rotate_phone0045 = 2131231137;

  public static final int rotate_phone0046 = 2131231138;

  public static final int rotate_phone0047 = 2131231139;

  public static final int rotate_phone0048 = 2131231140;

  public static final int rotate_phone0049 = 2131231141;

  public static final int rotate_phone0050 = 2131231142;

  public static final int rotate_phone0051 = 2131231143;

  public static final int rotate_phone0052 = 2131231144;

  public static final int rotate_phone0053 = 2131231145;

  public static final int rotate_phone0054 = 2131231146;

  public static final int rotate_phone0055 = 2131231147;

  public static final int rotate_phone0056 = 2131231148;

  public static final int rotate_phone0057 = 2131231149;

  public static final int rotate_phone0058 = 2131231150;

  public static final int rotate_phone0059 = 2131231151;

  public static final int rotate_phone0060 = 2131231152;

  public static final int rotate_phone0061 = 2131231153;

  public static final int rotate_phone0062 = 2131231154;

  public static final int rotate_phone0063 = 2131231155;

  public static final int rotate_phone0064 = 2131231156;

  /**
   * Last frame of the run at 2131231157. rotated_selector continues at 2131231158, so the
   * arithmetic above must stop at n = 65 or it lands on unrelated fields.
   */
  public static final int rotate_phone0065 = 2131231157;

  public static final int rotated_selector = 2131231158;

  public static final int round_corner_border = 2131231159;

  public static final int sad_emoji_android = 2131231160;

  public static final int sad_emoji_notselected_android = 2131231161;

  public static final int screen_background = 2131231162;

  public static final int scrubber = 2131231163;

  public static final int search = 2131231164;

  public static final int search_manifest = 2131231165;

  public static final int selected_dropdown_item = 2131231166;

  public static final int selected_item = 2131231167;

  /**
   * The three selfhelp_tutorial fields sit on consecutive values 2131231168 through 2131231170,
   * the plain name first, then phone, then tablet, the same order as the locate_tutorial trio.
   */
  public static final int selfhelp_tutorial = 2131231168;

  public static final int selfhelp_tutorial_phone = 2131231169;

  public static final int selfhelp_tutorial_tablet = 2131231170;

  public static final int send_feedback = 2131231171;

  /**
   * settings is 2131231173, skipping 2131231172 after send_feedback.
   */
  public static final int settings = 2131231173;

  public static final int share = 2131231174;

  public static final int shop_click_drive_logo = 2131231175;

  public static final int specs = 2131231176;

  public static final int spinner_border = 2131231177;

  public static final int spinner_error_border = 2131231178;

  public static final int spinner_popup_border = 2131231179;

  public static final int sticky_shadow_default = 2131231180;

  /**
   * tab_divider is 2131231182, skipping 2131231181 after sticky_shadow_default.
   */
  public static final int tab_divider = 2131231182;

  public static final int tab_indicator_selected = 2131231183;

  public static final int tab_indicator_unselected = 2131231184;

  public static final int tab_selector = 2131231185;

  /**
   * tablet_map is 2131231188, two numbers past tab_selector (2131231185).
   */
  public static final int tablet_map = 2131231188;

  public static final int theme_color_drawable = 2131231190;

  public static final int theme_hit_color_drawable = 2131231191;

  public static final int thumb_drawable = 2131231192;

  public static final int toolbar_dropshadow = 2131231193;

  public static final int tooltip_frame_dark = 2131231194;

  public static final int tooltip_frame_light = 2131231195;

  /**
   * tow is 2131231198, skipping 2131231196 and 2131231197 after tooltip_frame_light (2131231195).
   */
  public static final int tow = 2131231198;

  public static final int tow_lookup = 2131231199;

  public static final int transparency = 2131231201;

  public static final int transparency_tileable = 2131231202;

  public static final int trashcan_button = 2131231203;

  public static final int tutorial_button_background = 2131231204;

  public static final int tutorial_button_background_disabled = 2131231205;

  public static final int tutorial_button_background_theme = 2131231206;

  public static final int tutorial_button_background_white = 2131231207;

  /**
   * The four tutorial_overlay_ fields run 2131231208 through 2131231211, ordered phone en, phone
   * fr, tablet en, tablet fr. Here en and fr differ by one, and phone and tablet of the same
   * language differ by two.
   */
  public static final int tutorial_overlay_phone_en = 2131231208;

  public static final int tutorial_overlay_phone_fr = 2131231209;

  public static final int tutorial_overlay_tablet_en = 2131231210;

  public static final int tutorial_overlay_tablet_fr = 2131231211;

  public static final int unlock = 2131231212;

  public static final int unselected_item = 2131231213;

  public static final int useful_links = 2131231214;

  public static final int using_dsa = 2131231215;

  /**
   * vertical_divider is 2131231217, skipping 2131231216 after using_dsa.
   */
  public static final int vertical_divider = 2131231217;

  public static final int video_card_border = 2131231218;

  public static final int video_emptystate = 2131231219;

  /**
   * video_screen_pause_button is 2131231221, skipping 2131231220 after video_emptystate.
   */
  public static final int video_screen_pause_button = 2131231221;

  public static final int video_screen_play_button = 2131231222;

  public static final int video_screen_record_button_highlighted = 2131231223;

  public static final int video_screen_record_button_normal = 2131231224;

  public static final int videoplay_ico = 2131231225;

  public static final int videos = 2131231226;

  /**
   * The ten digit fields vin_key_0 to vin_key_9 hold consecutive values 2131231228 through
   * 2131231237. A digit d therefore maps to 2131231228 + d; for example, 7 gives 2131231235, which
   * is vin_key_7.
   */
  public static final int vin_key_0 = 2131231228;

  public static final int vin_key_1 = 2131231229;

  public static final int vin_key_2 = 2131231230;

  public static final int vin_key_3 = 2131231231;

  public static final int vin_key_4 = 2131231232;

  public static final int vin_key_5 = 2131231233;

  public static final int vin_key_6 = 2131231234;

  public static final int vin_key_7 = 2131231235;

  public static final int vin_key_8 = 2131231236;

  public static final int vin_key_9 = 2131231237;

  /**
   * The letter fields do not form a simple offset from vin_key_a. The non-letter names backspace,
   * done and next are sorted in among them, and there are 23 letter fields. So 2131231238 + 2
   * gives vin_key_backspace (2131231240), not vin_key_c.
   */
  public static final int vin_key_a = 2131231238;

  public static final int vin_key_b = 2131231239;

  /**
   * vin_key_backspace takes 2131231240, between vin_key_b (2131231239) and vin_key_c (2131231241),
   * because the values follow alphabetical name order.
   */
  public static final int vin_key_backspace = 2131231240;

  public static final int vin_key_c = 2131231241;

  public static final int vin_key_d = 2131231242;

  /**
   * vin_key_done is 2131231243, between vin_key_d and vin_key_e, again by name order.
   */
  public static final int vin_key_done = 2131231243;

  public static final int vin_key_e = 2131231244;

  public static final int vin_key_f = 2131231245;

  public static final int vin_key_g = 2131231246;

  public static final int vin_key_h = 2131231247;

  /**
   * vin_key_j directly follows vin_key_h (2131231247 to 2131231248). No vin_key_i field exists in
   * this class.
   */
  public static final int vin_key_j = 2131231248;

  public static final int vin_key_k = 2131231249;

  public static final int vin_key_l = 2131231250;

  public static final int vin_key_m = 2131231251;

  public static final int vin_key_n = 2131231252;

  /**
   * vin_key_next is 2131231253, between vin_key_n and vin_key_p. No vin_key_o field exists.
   */
  public static final int vin_key_next = 2131231253;

  public static final int vin_key_p = 2131231254;

  /**
   * vin_key_r is 2131231255, one above vin_key_p. No vin_key_q field exists, and the letters run
   * consecutively from here to vin_key_z at 2131231263.
   */
  public static final int vin_key_r = 2131231255;

  public static final int vin_key_s = 2131231256;

  public static final int vin_key_t = 2131231257;

  public static final int vin_key_u = 2131231258;

  public static final int vin_key_v = 2131231259;

  public static final int vin_key_w = 2131231260;

  public static final int vin_key_x = 2131231261;

  public static final int vin_key_y = 2131231262;

  public static final int vin_key_z = 2131231263;

  /**
   * The three vin_keyboard_ fields continue the vin_ run without a gap, at 2131231264 through
   * 2131231266. The scan box pair follows at 2131231267 and 2131231268.
   */
  public static final int vin_keyboard_bg = 2131231264;

  public static final int vin_keyboard_key_normal = 2131231265;

  public static final int vin_keyboard_key_pressed = 2131231266;

  public static final int vin_scan_box = 2131231267;

  public static final int vin_scan_box_tablet = 2131231268;

  /**
   * Holds 2131231269, the largest value in the class. A field with a name sorting after this one
   * would take a larger value for the ascending order to hold.
   */
  public static final int vivp_image_border = 2131231269;

  static {
    // Runs once, when the class is first initialized. Before that, minus and plus cannot be read
    // from other code, because reading either from another class starts that initialization. The
    // assigned value 2131231017 sits between md_tablet_3b (2131231016) and models (2131231019), so
    // it keeps the ascending order of the file.
    minus = 2131231017;
    // 2131231081 sits between player_option_radiobutton_unchecked (2131231080) and
    // radius_location_icon (2131231087). Swapping the two assignments, or assigning either field
    // twice, would not compile, because each blank final needs exactly one assignment here.
    plus = 2131231081;
  }
}
