/*
 * Holds 784 named int constants and nothing else: there are no methods, no instance state and no
 * code beyond the literal initialisers. Every field is public, static and final with a literal
 * value, so each is a compile-time constant that the Java compiler copies into any class that
 * reads it, and reading one does not trigger initialisation of this class. The values rise
 * strictly from 2131755008 to 2131756372 in declaration order, so no two fields share a value. Of
 * the 1365 values in that span, 581 belong to no field here; they fall in sixteen gaps between
 * runs of consecutive numbers.
 */
package unnamed;

/**
 * Declared final, so the class cannot be extended. No constructor is written, so Java supplies a
 * public no-argument one, and an instance made with it holds nothing because every member is
 * static. Because callers receive these numbers as inlined copies at compile time, editing a value
 * here changes nothing in callers that were already compiled until they are compiled again.
 * Reflection on this class is the only way code sees the new number without recompiling.
 */
public final class ResourceIds3 {
  /**
   * Smallest value in the class, 2131755008, and the start of the first run of consecutive values.
   * That run covers 41 fields and ends at 2131755048. Its capitalised name appears ahead of the
   * lowercase names below, which fits ASCII order, where 'P' is 80 and the lowercase letters run
   * from 97 to 122.
   */
  public static final int PhoneRegex = 2131755008;

  /**
   * Each field in this stretch is exactly one above the field before it. Here that is 2131755008 +
   * 1 = 2131755009, and the step of one continues unbroken down to 2131755048. A field's value can
   * therefore be worked out as 2131755008 plus its position counted from the top of the class,
   * starting at zero.
   */
  public static final int abc_action_bar_home_description = 2131755009;

  public static final int abc_action_bar_up_description = 2131755010;

  public static final int abc_action_menu_overflow_description = 2131755011;

  public static final int abc_action_mode_done = 2131755012;

  public static final int abc_activity_chooser_view_see_all = 2131755013;

  public static final int abc_activitychooserview_choose_application = 2131755014;

  public static final int abc_capital_off = 2131755015;

  public static final int abc_capital_on = 2131755016;

  public static final int abc_font_family_body_1_material = 2131755017;

  public static final int abc_font_family_body_2_material = 2131755018;

  public static final int abc_font_family_button_material = 2131755019;

  public static final int abc_font_family_caption_material = 2131755020;

  public static final int abc_font_family_display_1_material = 2131755021;

  public static final int abc_font_family_display_2_material = 2131755022;

  public static final int abc_font_family_display_3_material = 2131755023;

  public static final int abc_font_family_display_4_material = 2131755024;

  public static final int abc_font_family_headline_material = 2131755025;

  public static final int abc_font_family_menu_material = 2131755026;

  public static final int abc_font_family_subhead_material = 2131755027;

  public static final int abc_font_family_title_material = 2131755028;

  /**
   * The nine fields from here down to the one holding 2131755037 share a name prefix and take the
   * consecutive values 2131755029 to 2131755037. The count checks out: 2131755037 − 2131755029 + 1
   * = 9.
   */
  public static final int abc_menu_alt_shortcut_label = 2131755029;

  public static final int abc_menu_ctrl_shortcut_label = 2131755030;

  public static final int abc_menu_delete_shortcut_label = 2131755031;

  public static final int abc_menu_enter_shortcut_label = 2131755032;

  public static final int abc_menu_function_shortcut_label = 2131755033;

  public static final int abc_menu_meta_shortcut_label = 2131755034;

  public static final int abc_menu_shift_shortcut_label = 2131755035;

  public static final int abc_menu_space_shortcut_label = 2131755036;

  public static final int abc_menu_sym_shortcut_label = 2131755037;

  public static final int abc_prepend_shortcut_label = 2131755038;

  public static final int abc_search_hint = 2131755039;

  public static final int abc_searchview_description_clear = 2131755040;

  public static final int abc_searchview_description_query = 2131755041;

  public static final int abc_searchview_description_search = 2131755042;

  public static final int abc_searchview_description_submit = 2131755043;

  public static final int abc_searchview_description_voice = 2131755044;

  public static final int abc_shareactionprovider_share_with = 2131755045;

  public static final int abc_shareactionprovider_share_with_application = 2131755046;

  public static final int abc_toolbar_collapse_description = 2131755047;

  /**
   * Last field of the opening run, at 2131755048. The next field holds 2131755050, so 2131755049
   * belongs to no field in this class. A lookup that adds one to this value to reach a neighbour
   * finds nothing here.
   */
  public static final int about_dsa_key = 2131755048;

  /**
   * Starts the second run: 30 fields with consecutive values from 2131755050 to 2131755079. The
   * count is 2131755079 − 2131755050 + 1 = 30.
   */
  public static final int appbar_scrolling_view_behavior = 2131755050;

  public static final int back_button_content_description = 2131755051;

  public static final int bottom_sheet_behavior = 2131755052;

  /**
   * The 26 fields from here on that share one name prefix occupy 2131755053 through 2131755078
   * without a break. The field just after them closes the run at 2131755079.
   */
  public static final int brightcove_arrow_down = 2131755053;

  public static final int brightcove_arrow_down_1 = 2131755054;

  public static final int brightcove_arrow_down_2 = 2131755055;

  public static final int brightcove_arrow_down_3 = 2131755056;

  public static final int brightcove_arrow_up = 2131755057;

  public static final int brightcove_audio_track_selection = 2131755058;

  public static final int brightcove_caption_selection = 2131755059;

  public static final int brightcove_captioning_title = 2131755060;

  public static final int brightcove_controls_audio_tracks = 2131755061;

  public static final int brightcove_controls_audio_tracks_tv = 2131755062;

  public static final int brightcove_controls_captions = 2131755063;

  public static final int brightcove_controls_captions_tv = 2131755064;

  public static final int brightcove_controls_close = 2131755065;

  public static final int brightcove_controls_enter_full_screen = 2131755066;

  public static final int brightcove_controls_exit_full_screen = 2131755067;

  public static final int brightcove_controls_fast_backward = 2131755068;

  public static final int brightcove_controls_fast_forward = 2131755069;

  public static final int brightcove_controls_live = 2131755070;

  public static final int brightcove_controls_pause = 2131755071;

  public static final int brightcove_controls_play = 2131755072;

  public static final int brightcove_controls_player_options = 2131755073;

  public static final int brightcove_controls_rewind = 2131755074;

  public static final int brightcove_controls_vr_mode = 2131755075;

  public static final int brightcove_picture_in_picture_off = 2131755076;

  public static final int brightcove_picture_in_picture_on = 2131755077;

  public static final int brightcove_settings = 2131755078;

  public static final int buick_policy_key = 2131755079;

  /**
   * The field above holds 2131755079 and this one holds 2131755151. That leaves the 71 values from
   * 2131755080 to 2131755150 unused in this class, the second-widest gap it has. A third run of 30
   * consecutive values starts here and ends at 2131755180.
   */
  public static final int cadillac_policy_key = 2131755151;

  public static final int cancel_button = 2131755152;

  /**
   * The 15 fields from here with the captioning prefix hold 2131755153 to 2131755167 in order.
   * Working from the run start, 2131755151 + 2 = 2131755153 for the first of them and 2131755151 +
   * 16 = 2131755167 for the last.
   */
  public static final int captioning_background_color = 2131755153;

  public static final int captioning_background_opacity = 2131755154;

  public static final int captioning_custom_options_title = 2131755155;

  public static final int captioning_edge_color = 2131755156;

  public static final int captioning_edge_type = 2131755157;

  public static final int captioning_foreground_color = 2131755158;

  public static final int captioning_foreground_opacity = 2131755159;

  public static final int captioning_preset = 2131755160;

  public static final int captioning_preview_characters = 2131755161;

  public static final int captioning_preview_text = 2131755162;

  public static final int captioning_standard_options_title = 2131755163;

  public static final int captioning_text_size = 2131755164;

  public static final int captioning_typeface = 2131755165;

  public static final int captioning_window_color = 2131755166;

  public static final int captioning_window_opacity = 2131755167;

  public static final int character_counter_content_description = 2131755168;

  public static final int character_counter_pattern = 2131755169;

  public static final int chevrolet_policy_key = 2131755170;

  /**
   * The ten fields with the color prefix take 2131755171 to 2131755180. Each one is a compile-time
   * constant with a distinct value, so all ten can appear together as case labels in one switch on
   * an int. A switch with two case labels of equal value would be rejected by the compiler.
   */
  public static final int color_black = 2131755171;

  public static final int color_blue = 2131755172;

  public static final int color_custom = 2131755173;

  public static final int color_cyan = 2131755174;

  public static final int color_green = 2131755175;

  public static final int color_magenta = 2131755176;

  public static final int color_none = 2131755177;

  public static final int color_red = 2131755178;

  public static final int color_white = 2131755179;

  public static final int color_yellow = 2131755180;

  /**
   * The field above ends its run at 2131755180 and this one holds 2131755182, leaving 2131755181
   * unused. From here a run of 183 consecutive values begins and continues to 2131755364. It is
   * the second-longest run in the class.
   */
  public static final int common_appName = 2131755182;

  public static final int common_asterisk = 2131755183;

  public static final int common_authError = 2131755184;

  public static final int common_back = 2131755185;

  public static final int common_call = 2131755186;

  public static final int common_cancel = 2131755187;

  public static final int common_cannotRecognizeFingerprint = 2131755188;

  /**
   * Holds 2131755189. The field turbo_estimatorCommon_clearAll, further down, ends with the same
   * word but holds 2131755870, which is 681 higher. Matching name endings do not mean matching
   * values, so a caller must name the exact field it wants.
   */
  public static final int common_clearAll = 2131755189;

  public static final int common_close = 2131755190;

  public static final int common_colonWithSpace = 2131755191;

  public static final int common_confirmFingerprint = 2131755192;

  public static final int common_confirmFingerprintToContinue = 2131755193;

  public static final int common_customerSearch_menu_customerSearch = 2131755194;

  public static final int common_dealerImages = 2131755195;

  public static final int common_dealership_map_not_available = 2131755196;

  public static final int common_delete = 2131755197;

  public static final int common_directLine = 2131755198;

  public static final int common_do_not_show_again = 2131755199;

  /**
   * Holds 2131755200. The field turbo_specification_done ends with the same word but holds
   * 2131756010, so the two differ by 810.
   */
  public static final int common_done = 2131755200;

  public static final int common_edit = 2131755201;

  public static final int common_email = 2131755202;

  public static final int common_emailFormatError = 2131755203;

  public static final int common_error = 2131755204;

  public static final int common_errorRetrievingHtmlContent = 2131755205;

  public static final int common_fax = 2131755206;

  public static final int common_feedback_appFeedback = 2131755207;

  public static final int common_feedback_thankYou = 2131755208;

  public static final int common_fingerprintEnabled = 2131755209;

  public static final int common_fingerprintEnabledTitle = 2131755210;

  public static final int common_firstNameError = 2131755211;

  public static final int common_galleryImages = 2131755212;

  /**
   * The fifteen fields from here that share this long prefix take 2131755213 through 2131755227.
   * The count is 2131755227 − 2131755213 + 1 = 15.
   */
  public static final int common_google_play_services_enable_button = 2131755213;

  public static final int common_google_play_services_enable_text = 2131755214;

  public static final int common_google_play_services_enable_title = 2131755215;

  public static final int common_google_play_services_install_button = 2131755216;

  public static final int common_google_play_services_install_text = 2131755217;

  public static final int common_google_play_services_install_title = 2131755218;

  public static final int common_google_play_services_notification_channel_name = 2131755219;

  public static final int common_google_play_services_notification_ticker = 2131755220;

  public static final int common_google_play_services_unknown_issue = 2131755221;

  public static final int common_google_play_services_unsupported_text = 2131755222;

  public static final int common_google_play_services_update_button = 2131755223;

  public static final int common_google_play_services_update_text = 2131755224;

  public static final int common_google_play_services_update_title = 2131755225;

  public static final int common_google_play_services_updating_text = 2131755226;

  public static final int common_google_play_services_wear_update_text = 2131755227;

  public static final int common_incentives_offAllCaps = 2131755228;

  public static final int common_incentives_plusAllCaps = 2131755229;

  public static final int common_lastNameError = 2131755230;

  public static final int common_loadingEllipsis = 2131755231;

  public static final int common_login_again = 2131755232;

  public static final int common_logout = 2131755233;

  public static final int common_logoutToReenableFingerprint = 2131755234;

  public static final int common_mainLine = 2131755235;

  public static final int common_manufacturerImages = 2131755236;

  /**
   * Holds 2131755237, while models_modelsOverview_titlePluginNameModels, whose name is this one's
   * without the leading common_ part, holds 2131755693. The two are 456 apart and are separate
   * constants.
   */
  public static final int common_models_modelsOverview_titlePluginNameModels = 2131755237;

  public static final int common_na = 2131755238;

  public static final int common_networkError = 2131755239;

  public static final int common_networkOfflineError = 2131755240;

  public static final int common_next = 2131755241;

  public static final int common_no = 2131755242;

  public static final int common_noUpperCase = 2131755243;

  public static final int common_obtainAuth_result_shareEmailSubject = 2131755244;

  public static final int common_offlineErrorMessage = 2131755245;

  public static final int common_offlineMode = 2131755246;

  public static final int common_offlineModeAllCaps = 2131755247;

  public static final int common_ok = 2131755248;

  public static final int common_open_on_phone = 2131755249;

  public static final int common_phoneFormatError = 2131755250;

  public static final int common_postalCodeError = 2131755251;

  public static final int common_previous = 2131755252;

  public static final int common_print = 2131755253;

  public static final int common_rate_me_message = 2131755254;

  public static final int common_rate_me_no_button = 2131755255;

  public static final int common_rate_me_title = 2131755256;

  public static final int common_rate_me_yes_button = 2131755257;

  public static final int common_release_message = 2131755258;

  public static final int common_release_note_title = 2131755259;

  public static final int common_results_found = 2131755260;

  public static final int common_retry = 2131755261;

  public static final int common_return = 2131755262;

  public static final int common_save = 2131755263;

  public static final int common_search = 2131755264;

  public static final int common_searchColon = 2131755265;

  public static final int common_select = 2131755266;

  public static final int common_selectAll = 2131755267;

  public static final int common_session_expired = 2131755268;

  public static final int common_settings = 2131755269;

  public static final int common_shareInfoTitle = 2131755270;

  /**
   * The 38 fields from here that begin with common_share_ hold 2131755271 to 2131755308. This
   * field sits 89 places after the run start at 2131755182, and 2131755182 + 89 = 2131755271.
   */
  public static final int common_share_SMSTitle = 2131755271;

  public static final int common_share_authorizationCode = 2131755272;

  public static final int common_share_businessCard = 2131755273;

  /**
   * Worked check of the position rule inside this run: the field sits 92 places after the run
   * start, and 2131755182 + 92 = 2131755274, which is the literal written here.
   */
  public static final int common_share_closeContinueOption = 2131755274;

  public static final int common_share_closeTitle = 2131755275;

  public static final int common_share_custom = 2131755276;

  public static final int common_share_customTitle = 2131755277;

  public static final int common_share_dealerContentTitle = 2131755278;

  public static final int common_share_documentsLabel = 2131755279;

  public static final int common_share_dtu = 2131755280;

  public static final int common_share_emailHeader = 2131755281;

  public static final int common_share_emailTitle = 2131755282;

  public static final int common_share_errorEmailNotConfigured = 2131755283;

  public static final int common_share_errorEmailPrintNotConfiguredSettingsOption = 2131755284;

  public static final int common_share_errorNoSelection = 2131755285;

  public static final int common_share_errorPrintNotConfigured = 2131755286;

  public static final int common_share_errorSMSNotConfigured = 2131755287;

  public static final int common_share_galleryImagesTitle = 2131755288;

  public static final int common_share_howTo = 2131755289;

  public static final int common_share_howToTitle = 2131755290;

  public static final int common_share_imageLimitMessage = 2131755291;

  public static final int common_share_imageLimitTitle = 2131755292;

  public static final int common_share_imagesLabel = 2131755293;

  public static final int common_share_imagesSublabel = 2131755294;

  public static final int common_share_linkLabel = 2131755295;

  public static final int common_share_newItems = 2131755296;

  public static final int common_share_noVideoResults = 2131755297;

  public static final int common_share_others = 2131755298;

  public static final int common_share_printTitle = 2131755299;

  public static final int common_share_safety = 2131755300;

  public static final int common_share_setup = 2131755301;

  public static final int common_share_technology = 2131755302;

  public static final int common_share_training = 2131755303;

  public static final int common_share_videoEmailLabel = 2131755304;

  public static final int common_share_videosLabel = 2131755305;

  public static final int common_share_windowSticker = 2131755306;

  public static final int common_share_youTube = 2131755307;

  public static final int common_share_youTubeTitle = 2131755308;

  public static final int common_signin_button_text = 2131755309;

  public static final int common_signin_button_text_long = 2131755310;

  public static final int common_submit = 2131755311;

  public static final int common_text = 2131755312;

  public static final int common_touchSensorToContinue = 2131755313;

  /**
   * Holds 2131755314. The field turbo_about_about, whose name is this one's without the leading
   * common_ part, holds 2131755810, so they differ by 496.
   */
  public static final int common_turbo_about_about = 2131755314;

  /**
   * The name has a double underscore and appears before the names that continue with _add. That
   * fits ASCII order, where '_' is 95 and 'a' is 97. The similarly named
   * common_tutorial_locate_filter holds 2131755325, ten above this field's 2131755315. The 31
   * fields with this tutorial prefix run from 2131755315 to 2131755345.
   */
  public static final int common_tutorial__locate_filter = 2131755315;

  public static final int common_tutorial_add_or_remove_favorites = 2131755316;

  public static final int common_tutorial_context_menu = 2131755317;

  public static final int common_tutorial_dontShowThisAgain = 2131755318;

  public static final int common_tutorial_edit_delivery_date = 2131755319;

  public static final int common_tutorial_favorites = 2131755320;

  public static final int common_tutorial_find_extras_payment_estimator_videos = 2131755321;

  public static final int common_tutorial_gotIt = 2131755322;

  public static final int common_tutorial_incentiveCard = 2131755323;

  public static final int common_tutorial_locate = 2131755324;

  public static final int common_tutorial_locate_filter = 2131755325;

  public static final int common_tutorial_lookup_vehicles = 2131755326;

  public static final int common_tutorial_lookup_vehicles_by_tow_capacity = 2131755327;

  public static final int common_tutorial_modify_search = 2131755328;

  public static final int common_tutorial_quick_tips = 2131755329;

  public static final int common_tutorial_quick_view_eligible_stackable_incentive = 2131755330;

  public static final int common_tutorial_quick_view_incentive = 2131755331;

  public static final int common_tutorial_reverse_tow_lookup = 2131755332;

  public static final int common_tutorial_search_by_vin_or_stock_number = 2131755333;

  public static final int common_tutorial_self_help_side_menu = 2131755334;

  public static final int common_tutorial_share_and_locate = 2131755335;

  public static final int common_tutorial_share_locate = 2131755336;

  public static final int common_tutorial_stackable_incentive = 2131755337;

  public static final int common_tutorial_tap_i_program_guidelines = 2131755338;

  public static final int common_tutorial_tap_locate_available_vehicles = 2131755339;

  public static final int common_tutorial_tap_to_selections = 2131755340;

  public static final int common_tutorial_toolbar_scroll_left_right = 2131755341;

  public static final int common_tutorial_usingDSA = 2131755342;

  public static final int common_tutorial_vehicle_feature = 2131755343;

  public static final int common_tutorial_vehicle_features = 2131755344;

  public static final int common_tutorial_vin_stock_search = 2131755345;

  public static final int common_undo = 2131755346;

  public static final int common_unknown = 2131755347;

  public static final int common_update = 2131755348;

  public static final int common_urlFormatError = 2131755349;

  public static final int common_vehicleLocate_compare_vehicleComparison = 2131755350;

  public static final int common_vinAllCaps = 2131755351;

  public static final int common_vinLookup = 2131755352;

  public static final int common_yes = 2131755353;

  public static final int common_yesUpperCase = 2131755354;

  /**
   * The ten fields with the context_menu_ prefix hold 2131755355 to 2131755364. The last of them
   * closes the 183-field run that started at 2131755182.
   */
  public static final int context_menu_accessories_key = 2131755355;

  public static final int context_menu_buypower_card_key = 2131755356;

  public static final int context_menu_comapre_key = 2131755357;

  public static final int context_menu_dealer_content_key = 2131755358;

  public static final int context_menu_dynamic_content_key = 2131755359;

  public static final int context_menu_general_incentives_key = 2131755360;

  public static final int context_menu_payment_estimator_key = 2131755361;

  public static final int context_menu_specs_key = 2131755362;

  public static final int context_menu_tow_lookup_key = 2131755363;

  public static final int context_menu_videos_key = 2131755364;

  /**
   * The field above holds 2131755364 and this one holds 2131755461. That leaves 96 values,
   * 2131755365 to 2131755460, unused here. A run of 68 consecutive values starts here and ends at
   * 2131755528.
   */
  public static final int delivery_assitance_key = 2131755461;

  /**
   * The 13 fields with the desc_ prefix hold 2131755462 to 2131755474, one step apart in
   * declaration order.
   */
  public static final int desc_audio_tracks = 2131755462;

  public static final int desc_captions = 2131755463;

  public static final int desc_close = 2131755464;

  public static final int desc_enter_full_screen = 2131755465;

  public static final int desc_exit_full_screen = 2131755466;

  public static final int desc_fast_forward = 2131755467;

  public static final int desc_live = 2131755468;

  public static final int desc_pause = 2131755469;

  public static final int desc_picture_in_picture = 2131755470;

  public static final int desc_play = 2131755471;

  public static final int desc_player_options = 2131755472;

  public static final int desc_rewind = 2131755473;

  public static final int desc_vr_mode = 2131755474;

  /**
   * The eleven fields with the dialog_ prefix hold 2131755475 to 2131755485, so 2131755485 −
   * 2131755475 + 1 = 11.
   */
  public static final int dialog_button_got_it = 2131755475;

  public static final int dialog_button_open_help_center = 2131755476;

  public static final int dialog_message_incompatible_phone = 2131755477;

  public static final int dialog_message_no_cardboard = 2131755478;

  public static final int dialog_title = 2131755479;

  public static final int dialog_title_incompatible_phone = 2131755480;

  public static final int dialog_title_vr_core_not_enabled = 2131755481;

  public static final int dialog_title_vr_core_not_installed = 2131755482;

  public static final int dialog_title_warning = 2131755483;

  public static final int dialog_vr_core_not_enabled = 2131755484;

  public static final int dialog_vr_core_not_installed = 2131755485;

  public static final int drawer_close = 2131755486;

  public static final int drawer_open = 2131755487;

  public static final int drm_exception_minimum_api_level = 2131755488;

  public static final int dsa_configurationView_label_playlist32CharUrlExample = 2131755489;

  public static final int dsa_login_plugin_action_name = 2131755490;

  public static final int dsalib_brightcoveVideos_buickKey = 2131755491;

  public static final int dsalib_brightcoveVideos_cadillacKey = 2131755492;

  public static final int dsalib_brightcoveVideos_chevroletKey = 2131755493;

  public static final int dsalib_brightcoveVideos_gmcKey = 2131755494;

  /**
   * Holds 2131755495. Three fields in the class have names ending in Regex, and they hold
   * 2131755008, 2131755495 and 2131755797. They sit far apart in value because their names fall at
   * different places in the ordering.
   */
  public static final int emailRegex = 2131755495;

  /**
   * The 32 fields from here that share this prefix hold 2131755496 to 2131755527. The single field
   * after them ends the run at 2131755528.
   */
  public static final int exo_controls_fastforward_description = 2131755496;

  public static final int exo_controls_fullscreen_description = 2131755497;

  public static final int exo_controls_next_description = 2131755498;

  public static final int exo_controls_pause_description = 2131755499;

  public static final int exo_controls_play_description = 2131755500;

  public static final int exo_controls_previous_description = 2131755501;

  public static final int exo_controls_repeat_all_description = 2131755502;

  public static final int exo_controls_repeat_off_description = 2131755503;

  public static final int exo_controls_repeat_one_description = 2131755504;

  public static final int exo_controls_rewind_description = 2131755505;

  public static final int exo_controls_shuffle_description = 2131755506;

  public static final int exo_controls_stop_description = 2131755507;

  public static final int exo_download_completed = 2131755508;

  public static final int exo_download_description = 2131755509;

  public static final int exo_download_downloading = 2131755510;

  public static final int exo_download_failed = 2131755511;

  public static final int exo_download_notification_channel_name = 2131755512;

  public static final int exo_download_removing = 2131755513;

  public static final int exo_item_list = 2131755514;

  public static final int exo_track_bitrate = 2131755515;

  public static final int exo_track_mono = 2131755516;

  public static final int exo_track_resolution = 2131755517;

  public static final int exo_track_selection_auto = 2131755518;

  public static final int exo_track_selection_none = 2131755519;

  public static final int exo_track_selection_title_audio = 2131755520;

  public static final int exo_track_selection_title_text = 2131755521;

  public static final int exo_track_selection_title_video = 2131755522;

  public static final int exo_track_stereo = 2131755523;

  public static final int exo_track_surround = 2131755524;

  public static final int exo_track_surround_5_point_1 = 2131755525;

  public static final int exo_track_surround_7_point_1 = 2131755526;

  public static final int exo_track_unknown = 2131755527;

  /**
   * Last field of the 68-value run, at 2131755528. The fields below come in short runs separated
   * by small gaps until the field holding 2131755604.
   */
  public static final int fab_clickLocation_modelDetails = 2131755528;

  /**
   * Between here and the field holding 2131755604 the values fall into seven short runs:
   * 2131755533–2131755535, 2131755538–2131755540, 2131755544, 2131755546–2131755551, 2131755553,
   * 2131755561–2131755562 and 2131755601–2131755604. That is 3 + 3 + 1 + 6 + 1 + 2 + 4 = 20
   * fields. This field follows a gap of four values, 2131755529 to 2131755532.
   */
  public static final int fab_transformation_scrim_behavior = 2131755533;

  public static final int fab_transformation_sheet_behavior = 2131755534;

  public static final int fcm_fallback_notification_channel_label = 2131755535;

  /**
   * Follows a gap of two values: 2131755536 and 2131755537 belong to no field here.
   */
  public static final int gmc_policy_key = 2131755538;

  public static final int go_to_playstore_button = 2131755539;

  public static final int go_to_vr_listeners_settings_button = 2131755540;

  /**
   * Follows a gap of three values, 2131755541 to 2131755543. The next field skips 2131755545 as
   * well.
   */
  public static final int google_drive_pdf_viewer = 2131755544;

  public static final int gvr_vr_mode_component = 2131755546;

  public static final int hello_blank_fragment = 2131755547;

  public static final int hide_bottom_view_on_scroll_behavior = 2131755548;

  public static final int incentive_details_webview_pre_prod_base_uri = 2131755549;

  public static final int incentive_details_webview_prod_base_uri = 2131755550;

  public static final int incentive_pdf_query_params = 2131755551;

  /**
   * Holds 2131755553 after a one-value gap at 2131755552. The field below then jumps to
   * 2131755561, leaving the seven values 2131755554 to 2131755560 unused.
   */
  public static final int leftMenu_clickLocation_LocateSearch = 2131755553;

  public static final int leftMenu_clickLocation_modelDetails = 2131755561;

  public static final int leftMenu_clickLocation_modelOverview = 2131755562;

  /**
   * Follows a gap of 38 values, 2131755563 to 2131755600. This field and the three below hold
   * 2131755601 to 2131755604.
   */
  public static final int login_loginView_enumDropDownCorporate = 2131755601;

  public static final int login_loginView_enumDropDownDealer = 2131755602;

  public static final int login_loginView_enumDropDownFamilyFirst = 2131755603;

  public static final int login_loginView_enumDropDownField = 2131755604;

  /**
   * Follows a gap of 20 values, 2131755605 to 2131755624. A run of 83 consecutive values starts
   * here at 2131755625 and ends at 2131755707.
   */
  public static final int models_modelDetailsColors_checkBoxLabelNoExteriorColor = 2131755625;

  public static final int models_modelDetailsColors_checkBoxLabelNoInteriorColor = 2131755626;

  public static final int models_modelDetailsColors_labelChooseColorsCloth = 2131755627;

  public static final int models_modelDetailsColors_labelChooseColorsLeather = 2131755628;

  public static final int models_modelDetailsColors_labelChooseColorsPrem = 2131755629;

  public static final int models_modelDetailsColors_labelChooseColorsStd = 2131755630;

  public static final int models_modelDetailsColors_labelChooseColorsVinyl = 2131755631;

  public static final int models_modelDetailsColors_messageTextColorChanged = 2131755632;

  public static final int models_modelDetailsColors_noColors = 2131755633;

  public static final int models_modelDetailsColors_pictureLabelExterior = 2131755634;

  public static final int models_modelDetailsColors_pictureLabelInterior = 2131755635;

  public static final int models_modelDetailsSearch_errorWarningVinLength = 2131755636;

  public static final int models_modelDetailsSearch_hintInTextBoxEnterModName = 2131755637;

  public static final int models_modelDetailsSearch_hintInTextBoxEnterStockNumber = 2131755638;

  public static final int models_modelDetailsSearch_hintInTextBoxVinLength = 2131755639;

  public static final int models_modelDetailsSearch_labelRadButSearchSim = 2131755640;

  public static final int models_modelDetailsSearch_labelRadButViewDetails = 2131755641;

  public static final int models_modelDetailsSearch_noVehicleFound = 2131755642;

  public static final int models_modelDetailsSearch_textMessageNoModels = 2131755643;

  public static final int models_modelDetailsSearch_titleModelsSearch = 2131755644;

  public static final int models_modelDetailsSearch_titleStockNumber = 2131755645;

  public static final int models_modelDetailsSearch_titleVINSearch = 2131755646;

  public static final int models_modelDetailsShare_pegColon = 2131755647;

  public static final int models_modelFavorites_instructionsForFavorites = 2131755648;

  public static final int models_modelFavorites_textMessageAddedToFave = 2131755649;

  public static final int models_modelFavorites_textMessageNoModelAdded = 2131755650;

  public static final int models_modelFavorites_textMessageRemovedFromFave = 2131755651;

  public static final int models_modelsDetailsShare_TrimOptionsItem = 2131755652;

  public static final int models_modelsDetailsShare_information = 2131755653;

  public static final int models_modelsDetailsShare_modelOverviewItem = 2131755654;

  /**
   * Holds 2131755655, which is 2131755625 + 30 for its place in this run.
   * turbo_models_modelsDetailsShare_packagesItem, whose name is this one's with a turbo_ prefix,
   * holds 2131755944, so the two differ by 289.
   */
  public static final int models_modelsDetailsShare_packagesItem = 2131755655;

  public static final int models_modelsDetailsShare_vehicleSubtitle = 2131755656;

  public static final int models_modelsDetails_360ViewExit = 2131755657;

  public static final int models_modelsDetails_360ViewExperience = 2131755658;

  public static final int models_modelsDetails_360ViewLaunch = 2131755659;

  public static final int models_modelsDetails_clearAllBannerMessage = 2131755660;

  public static final int models_modelsDetails_dcmDownloadError = 2131755661;

  public static final int models_modelsDetails_labelClearIcon = 2131755662;

  public static final int models_modelsDetails_labelDropDownBody = 2131755663;

  public static final int models_modelsDetails_labelDropDownColor = 2131755664;

  public static final int models_modelsDetails_labelDropDownDriveType = 2131755665;

  public static final int models_modelsDetails_labelDropDownEngine = 2131755666;

  public static final int models_modelsDetails_labelDropDownTrim = 2131755667;

  public static final int models_modelsDetails_labelFormattedAvailOptions = 2131755668;

  public static final int models_modelsDetails_labelFormattedInclOptions = 2131755669;

  public static final int models_modelsDetails_labelFormattedStndOptions = 2131755670;

  public static final int models_modelsDetails_labelOptionsIcon = 2131755671;

  public static final int models_modelsDetails_labelPackagesIcon = 2131755672;

  public static final int models_modelsDetails_loadingError = 2131755673;

  public static final int models_modelsDetails_noTrimsAvailable = 2131755674;

  public static final int models_modelsDetails_overviewOfTrims = 2131755675;

  public static final int models_modelsDetails_packagesInfoNone = 2131755676;

  public static final int models_modelsDetails_packagesInfoSelect = 2131755677;

  public static final int models_modelsDetails_tipBubbleImages = 2131755678;

  public static final int models_modelsDetails_title = 2131755679;

  public static final int models_modelsOptionSelection_hintInTextBoxSearchForOpt = 2131755680;

  public static final int models_modelsOptionSelection_instructionsForOptions = 2131755681;

  public static final int models_modelsOptionSelection_labelAvailOpt = 2131755682;

  public static final int models_modelsOptionSelection_labelSelOpt = 2131755683;

  public static final int models_modelsOptionSelection_noResults = 2131755684;

  public static final int models_modelsOptionSelection_textMessageNoOptSel = 2131755685;

  public static final int models_modelsOptionSelection_titleOptionsPage = 2131755686;

  public static final int models_modelsOverview_buickModelsUpperCase = 2131755687;

  public static final int models_modelsOverview_cadillacModelsUpperCase = 2131755688;

  public static final int models_modelsOverview_chevroletModelsUpperCase = 2131755689;

  public static final int models_modelsOverview_gmcModelsUpperCase = 2131755690;

  public static final int models_modelsOverview_loadingError = 2131755691;

  public static final int models_modelsOverview_refresh = 2131755692;

  public static final int models_modelsOverview_titlePluginNameModels = 2131755693;

  public static final int models_modelsReverseTowLookUp_labelVehiclesThatCanTow = 2131755694;

  public static final int models_modelsReverseTowLookUp_labelWeightUnitsImperial = 2131755695;

  public static final int models_modelsReverseTowLookUp_labelWeightUnitsMetric = 2131755696;

  public static final int models_modelsReverseTowLookUp_labelZeroLbsToKg = 2131755697;

  public static final int models_modelsReverseTowLookUp_titleReverseTowLookup = 2131755698;

  public static final int models_modelsSearch_enterModelName = 2131755699;

  public static final int models_modelsSearch_enterValidStockNumber = 2131755700;

  public static final int models_modelsSearch_noVehiclesMatchStock = 2131755701;

  /**
   * Appears after the names containing modelsSearch even though "overview" would come earlier in
   * dictionary order. In ASCII, uppercase 'S' (83) comes before lowercase 'o' (111), so this
   * placement fits ASCII order, and its value 2131755702 is one above the field before it.
   */
  public static final int models_modelsoverview_noModelsForTowingCapacity = 2131755702;

  public static final int mtrl_chip_close_icon_content_description = 2131755703;

  public static final int no_browser_text = 2131755704;

  public static final int notif_channel_description = 2131755705;

  public static final int notif_channel_id = 2131755706;

  public static final int notif_channel_name = 2131755707;

  /**
   * Follows a gap of 44 values, 2131755708 to 2131755751. A run of 46 consecutive values starts
   * here and ends at 2131755797.
   */
  public static final int obtain_authorization_key = 2131755752;

  /**
   * The 24 fields with the odrm_ prefix hold 2131755753 to 2131755776. The first sits one above
   * this run's start: 2131755752 + 1 = 2131755753.
   */
  public static final int odrm_download_cancelling = 2131755753;

  public static final int odrm_download_complete = 2131755754;

  public static final int odrm_download_deleting = 2131755755;

  public static final int odrm_download_failed = 2131755756;

  public static final int odrm_download_not_queued = 2131755757;

  public static final int odrm_download_paused = 2131755758;

  public static final int odrm_download_pending = 2131755759;

  public static final int odrm_download_queuing = 2131755760;

  public static final int odrm_download_running = 2131755761;

  public static final int odrm_download_waiting_retry = 2131755762;

  public static final int odrm_error_cannot_resume = 2131755763;

  public static final int odrm_error_device_not_found = 2131755764;

  public static final int odrm_error_file_already_exists = 2131755765;

  public static final int odrm_error_file_error = 2131755766;

  public static final int odrm_error_http_data_error = 2131755767;

  public static final int odrm_error_insufficient_space = 2131755768;

  public static final int odrm_error_none = 2131755769;

  public static final int odrm_error_too_many_redirects = 2131755770;

  public static final int odrm_error_unhandled_http_code = 2131755771;

  public static final int odrm_error_unknown = 2131755772;

  public static final int odrm_paused_unknown = 2131755773;

  public static final int odrm_paused_waiting_for_network = 2131755774;

  public static final int odrm_paused_waiting_for_wifi = 2131755775;

  public static final int odrm_paused_waiting_to_retry = 2131755776;

  public static final int offline_playback_notification_channel_id = 2131755777;

  public static final int offline_playback_notification_channel_name = 2131755778;

  public static final int password_toggle_content_description = 2131755779;

  public static final int path_password_eye = 2131755780;

  public static final int path_password_eye_mask_strike_through = 2131755781;

  public static final int path_password_eye_mask_visible = 2131755782;

  public static final int path_password_strike_through = 2131755783;

  public static final int place_your_phone_into_cardboard = 2131755784;

  public static final int place_your_viewer_into_viewer_format = 2131755785;

  public static final int plugin_business_card = 2131755786;

  public static final int plugin_customer_jacket = 2131755787;

  public static final int plugin_customer_search = 2131755788;

  public static final int plugin_locate = 2131755789;

  public static final int plugin_login = 2131755790;

  public static final int plugin_model_details = 2131755791;

  public static final int plugin_models = 2131755792;

  public static final int plugin_search_manifest = 2131755793;

  public static final int plugin_settings = 2131755794;

  public static final int plugin_vin_details = 2131755795;

  public static final int plugin_vin_incentives = 2131755796;

  /**
   * Ends the 46-value run at 2131755797. The next field holds 2131755799, so 2131755798 is unused
   * here.
   */
  public static final int postalCodeRegex = 2131755797;

  /**
   * Starts a run of 16 values, 2131755799 to 2131755814. It is followed by a single-value gap at
   * 2131755815.
   */
  public static final int search_menu_title = 2131755799;

  public static final int send_feedback_key = 2131755800;

  public static final int settings_button_content_description = 2131755801;

  public static final int settings_key = 2131755802;

  public static final int setup_button = 2131755803;

  public static final int status_bar_notification_info_overflow = 2131755804;

  public static final int switch_viewer_action = 2131755805;

  public static final int switch_viewer_prompt = 2131755806;

  public static final int time_placeholder = 2131755807;

  public static final int time_separator = 2131755808;

  public static final int title_activity_sca_home = 2131755809;

  public static final int turbo_about_about = 2131755810;

  public static final int turbo_about_aboutApp = 2131755811;

  public static final int turbo_about_appNameDSA = 2131755812;

  public static final int turbo_about_copyrightInfo = 2131755813;

  public static final int turbo_about_eula = 2131755814;

  /**
   * Starts the longest run in the class after the one-value gap at 2131755815. It holds 263 fields
   * with consecutive values from 2131755816 to 2131756078, and 2131756078 − 2131755816 + 1 = 263.
   */
  public static final int turbo_about_openSource = 2131755816;

  public static final int turbo_about_privacyStatement = 2131755817;

  public static final int turbo_about_softwareConsent = 2131755818;

  public static final int turbo_about_terms = 2131755819;

  public static final int turbo_about_version = 2131755820;

  public static final int turbo_accessories_all = 2131755821;

  public static final int turbo_accessories_filterBy = 2131755822;

  public static final int turbo_accessories_noAccessoriesAvailable = 2131755823;

  public static final int turbo_accessories_noImageAvailable = 2131755824;

  public static final int turbo_accessories_title = 2131755825;

  public static final int turbo_brand_buick = 2131755826;

  public static final int turbo_brand_cadillac = 2131755827;

  public static final int turbo_brand_chevrolet = 2131755828;

  public static final int turbo_brand_gm = 2131755829;

  public static final int turbo_brand_gmc = 2131755830;

  public static final int turbo_buyPowerCard_accountInBadStanding = 2131755831;

  public static final int turbo_buyPowerCard_bonusCode = 2131755832;

  public static final int turbo_buyPowerCard_bonusNotFoundAllCaps = 2131755833;

  public static final int turbo_buyPowerCard_calculateEarnings = 2131755834;

  public static final int turbo_buyPowerCard_call = 2131755835;

  public static final int turbo_buyPowerCard_cardNumber = 2131755836;

  public static final int turbo_buyPowerCard_cardNumberError = 2131755837;

  public static final int turbo_buyPowerCard_disclaimerAllCaps = 2131755838;

  public static final int turbo_buyPowerCard_disclaimerText = 2131755839;

  public static final int turbo_buyPowerCard_enterBonus = 2131755840;

  public static final int turbo_buyPowerCard_enterCardNumber = 2131755841;

  public static final int turbo_buyPowerCard_enterLastName = 2131755842;

  public static final int turbo_buyPowerCard_enterPostalCode = 2131755843;

  public static final int turbo_buyPowerCard_estimatedEarnings = 2131755844;

  public static final int turbo_buyPowerCard_includesBonus = 2131755845;

  public static final int turbo_buyPowerCard_lastName = 2131755846;

  public static final int turbo_buyPowerCard_moreCardmemberFound = 2131755847;

  public static final int turbo_buyPowerCard_multipleBonusOffers = 2131755848;

  public static final int turbo_buyPowerCard_noCardmemberFound = 2131755849;

  public static final int turbo_buyPowerCard_postalCode = 2131755850;

  public static final int turbo_buyPowerCard_requiredField = 2131755851;

  public static final int turbo_buyPowerCard_showDisclaimer = 2131755852;

  public static final int turbo_buyPowerCard_title = 2131755853;

  public static final int turbo_compare_title = 2131755854;

  public static final int turbo_dealerContent_newCount = 2131755855;

  public static final int turbo_dealerContent_shareImageLimitMessage = 2131755856;

  public static final int turbo_dealerContent_shareImageLimitTitle = 2131755857;

  public static final int turbo_dealerContent_title = 2131755858;

  public static final int turbo_digitalBrochure_title = 2131755859;

  public static final int turbo_dsa_camera_access = 2131755860;

  public static final int turbo_dsa_contacts_access = 2131755861;

  public static final int turbo_dsa_faceID_access = 2131755862;

  public static final int turbo_dsa_location_access = 2131755863;

  public static final int turbo_dsa_photo_library_access = 2131755864;

  /**
   * The 49 fields from here through turbo_estimatorPayment_vehiclePriceError hold 2131755865 to
   * 2131755913 without a break. Like every constant in the class, any of them can stand wherever
   * Java requires a constant expression.
   */
  public static final int turbo_estimatorAffordability_desiredPayment = 2131755865;

  public static final int turbo_estimatorAffordability_desiredPaymentError = 2131755866;

  public static final int turbo_estimatorAffordability_estimatedVehiclePrice = 2131755867;

  public static final int turbo_estimatorCommon_affordability = 2131755868;

  public static final int turbo_estimatorCommon_calculate = 2131755869;

  public static final int turbo_estimatorCommon_clearAll = 2131755870;

  public static final int turbo_estimatorCommon_currencyHint = 2131755871;

  public static final int turbo_estimatorCommon_currencySymbol = 2131755872;

  public static final int turbo_estimatorCommon_decimalHint = 2131755873;

  public static final int turbo_estimatorCommon_downPayment = 2131755874;

  public static final int turbo_estimatorCommon_downPaymentError = 2131755875;

  public static final int turbo_estimatorCommon_exceed29Percent = 2131755876;

  public static final int turbo_estimatorCommon_fees = 2131755877;

  public static final int turbo_estimatorCommon_interestRate = 2131755878;

  public static final int turbo_estimatorCommon_lease = 2131755879;

  public static final int turbo_estimatorCommon_loanTerm = 2131755880;

  public static final int turbo_estimatorCommon_loanTermError = 2131755881;

  public static final int turbo_estimatorCommon_loanTermHint = 2131755882;

  public static final int turbo_estimatorCommon_moneyFactorHint = 2131755883;

  public static final int turbo_estimatorCommon_payment = 2131755884;

  public static final int turbo_estimatorCommon_percentHint = 2131755885;

  public static final int turbo_estimatorCommon_requiredField = 2131755886;

  public static final int turbo_estimatorCommon_salesTax = 2131755887;

  public static final int turbo_estimatorCommon_salesTaxError = 2131755888;

  public static final int turbo_estimatorCommon_threeDecimalPlacesPercentHint = 2131755889;

  public static final int turbo_estimatorCommon_title = 2131755890;

  public static final int turbo_estimatorCommon_tradeInValue = 2131755891;

  public static final int turbo_estimatorCommon_tradeInValueError = 2131755892;

  public static final int turbo_estimatorLease_acquisitionFee = 2131755893;

  public static final int turbo_estimatorLease_acquisitionFeeError = 2131755894;

  public static final int turbo_estimatorLease_capCostReduction = 2131755895;

  public static final int turbo_estimatorLease_capCostReductionError = 2131755896;

  public static final int turbo_estimatorLease_moneyFactor = 2131755897;

  public static final int turbo_estimatorLease_moneyFactorError = 2131755898;

  public static final int turbo_estimatorLease_msrp = 2131755899;

  public static final int turbo_estimatorLease_msrpError = 2131755900;

  public static final int turbo_estimatorLease_residual = 2131755901;

  public static final int turbo_estimatorLease_residualDisclaimer = 2131755902;

  public static final int turbo_estimatorLease_residualError = 2131755903;

  public static final int turbo_estimatorLease_sellingPrice = 2131755904;

  public static final int turbo_estimatorLease_sellingPriceError = 2131755905;

  public static final int turbo_estimatorLease_taxRate = 2131755906;

  public static final int turbo_estimatorLease_term = 2131755907;

  public static final int turbo_estimatorLease_termError = 2131755908;

  public static final int turbo_estimatorLease_totalPayment = 2131755909;

  public static final int turbo_estimatorPayment_estimatedMonthlyPayment = 2131755910;

  public static final int turbo_estimatorPayment_title = 2131755911;

  public static final int turbo_estimatorPayment_vehiclePrice = 2131755912;

  public static final int turbo_estimatorPayment_vehiclePriceError = 2131755913;

  /**
   * The 30 fields with the turbo_generalIncentives_ prefix hold 2131755914 to 2131755943. That
   * puts this field 98 places after the run start: 2131755816 + 98 = 2131755914.
   */
  public static final int turbo_generalIncentives_cash = 2131755914;

  public static final int turbo_generalIncentives_cashAllowance = 2131755915;

  public static final int turbo_generalIncentives_ccr = 2131755916;

  public static final int turbo_generalIncentives_disclaimer = 2131755917;

  public static final int turbo_generalIncentives_enterPostalCode = 2131755918;

  public static final int turbo_generalIncentives_finance = 2131755919;

  public static final int turbo_generalIncentives_formula_based = 2131755920;

  public static final int turbo_generalIncentives_goodThrough = 2131755921;

  public static final int turbo_generalIncentives_interestRate = 2131755922;

  public static final int turbo_generalIncentives_lastUpdated = 2131755923;

  public static final int turbo_generalIncentives_lease = 2131755924;

  public static final int turbo_generalIncentives_modifySearch = 2131755925;

  public static final int turbo_generalIncentives_noIncentivesMessage = 2131755926;

  public static final int turbo_generalIncentives_percent = 2131755927;

  public static final int turbo_generalIncentives_percentOff = 2131755928;

  public static final int turbo_generalIncentives_percent_rebate_programs = 2131755929;

  public static final int turbo_generalIncentives_postalCode = 2131755930;

  public static final int turbo_generalIncentives_pricing_level = 2131755931;

  public static final int turbo_generalIncentives_rate = 2131755932;

  public static final int turbo_generalIncentives_rateFinance = 2131755933;

  public static final int turbo_generalIncentives_rateLease = 2131755934;

  public static final int turbo_generalIncentives_residual = 2131755935;

  public static final int turbo_generalIncentives_showDisclaimer = 2131755936;

  public static final int turbo_generalIncentives_termAsterisk = 2131755937;

  public static final int turbo_generalIncentives_termsExplanation = 2131755938;

  public static final int turbo_generalIncentives_title = 2131755939;

  public static final int turbo_generalIncentives_trimRequired = 2131755940;

  public static final int turbo_generalIncentives_vin = 2131755941;

  public static final int turbo_generalIncentives_with_label = 2131755942;

  public static final int turbo_generalIncentives_without_label = 2131755943;

  public static final int turbo_models_modelsDetailsShare_packagesItem = 2131755944;

  public static final int turbo_sendFeedback_commonTitle = 2131755945;

  public static final int turbo_sendFeedback_disclaimer = 2131755946;

  public static final int turbo_sendFeedback_dsaSubject = 2131755947;

  public static final int turbo_sendFeedback_feedbackSubject = 2131755948;

  public static final int turbo_sendFeedback_haveFeedback = 2131755949;

  public static final int turbo_sendFeedback_sendLogsMsg = 2131755950;

  public static final int turbo_sendFeedback_sendLogsTitle = 2131755951;

  public static final int turbo_sendFeedback_sendThoughts = 2131755952;

  /**
   * The 52 fields with the turbo_settings_ prefix hold 2131755953 to 2131756004. This field is
   * 2131755816 + 137 = 2131755953.
   */
  public static final int turbo_settings_appTheme = 2131755953;

  public static final int turbo_settings_bccAddressAddedAddresses = 2131755954;

  public static final int turbo_settings_bccAddressDeleteConfirm = 2131755955;

  public static final int turbo_settings_bccAddressDuplicate = 2131755956;

  public static final int turbo_settings_bccAddressError = 2131755957;

  public static final int turbo_settings_bccAddressHelp = 2131755958;

  public static final int turbo_settings_bccAddressHint = 2131755959;

  public static final int turbo_settings_bccAddressShareViaEmail = 2131755960;

  public static final int turbo_settings_brandChooseBrand = 2131755961;

  public static final int turbo_settings_brandInstructions = 2131755962;

  public static final int turbo_settings_customerViewDisableAlertHint = 2131755963;

  public static final int turbo_settings_customerViewHelp = 2131755964;

  public static final int turbo_settings_customerViewTitle = 2131755965;

  public static final int turbo_settings_enableFingerprintAuthentication = 2131755966;

  public static final int turbo_settings_english = 2131755967;

  public static final int turbo_settings_faceIDAbout = 2131755968;

  public static final int turbo_settings_faceIDEnable = 2131755969;

  public static final int turbo_settings_faceIDEnterPassword = 2131755970;

  public static final int turbo_settings_faceIDForDSA = 2131755971;

  public static final int turbo_settings_faceIDInstructions = 2131755972;

  public static final int turbo_settings_faceIDLearnMoreAbout = 2131755973;

  public static final int turbo_settings_fingerprintAuthAbout = 2131755974;

  public static final int turbo_settings_fingerprintAuthEnable = 2131755975;

  public static final int turbo_settings_fingerprintAuthInstructions = 2131755976;

  public static final int turbo_settings_fingerprintAuthLearnMoreAbout = 2131755977;

  public static final int turbo_settings_fingerprintIDEnterPassword = 2131755978;

  public static final int turbo_settings_fingerprintIDForDSA = 2131755979;

  public static final int turbo_settings_french = 2131755980;

  public static final int turbo_settings_language = 2131755981;

  public static final int turbo_settings_menuSettings = 2131755982;

  public static final int turbo_settings_playlistsAdd = 2131755983;

  public static final int turbo_settings_playlistsAddedPlaylists = 2131755984;

  public static final int turbo_settings_playlistsDeletePlaylistConfirmMessage = 2131755985;

  public static final int turbo_settings_playlistsDuplicatePlaylist = 2131755986;

  public static final int turbo_settings_playlistsEnterPlaylistHint = 2131755987;

  public static final int turbo_settings_playlistsEnterValidPlaylist = 2131755988;

  public static final int turbo_settings_playlistsExampleColon = 2131755989;

  public static final int turbo_settings_playlistsPlaylistNotFound = 2131755990;

  public static final int turbo_settings_playlistsVideoPlaylists = 2131755991;

  public static final int turbo_settings_playlistsYouTubeHelpMessage = 2131755992;

  public static final int turbo_settings_touchIDAbout = 2131755993;

  public static final int turbo_settings_touchIDButtonNotNow = 2131755994;

  public static final int turbo_settings_touchIDCredentialSaveFailed = 2131755995;

  public static final int turbo_settings_touchIDEnable = 2131755996;

  public static final int turbo_settings_touchIDEnterPassword = 2131755997;

  public static final int turbo_settings_touchIDForDSA = 2131755998;

  public static final int turbo_settings_touchIDInstructions = 2131755999;

  public static final int turbo_settings_touchIDInvalidPassword = 2131756000;

  public static final int turbo_settings_touchIDLearnMoreAbout = 2131756001;

  public static final int turbo_settings_touchIDPasswordCannotBeEmpty = 2131756002;

  public static final int turbo_settings_touchIDPasswordHint = 2131756003;

  public static final int turbo_settings_touchIDPasswordMustBeValid = 2131756004;

  /**
   * The 15 fields with the turbo_specification_ prefix hold 2131756005 to 2131756019, one step
   * apart in declaration order.
   */
  public static final int turbo_specification_allBodyStyles = 2131756005;

  public static final int turbo_specification_allDriveTypes = 2131756006;

  public static final int turbo_specification_allTrims = 2131756007;

  public static final int turbo_specification_capacities = 2131756008;

  public static final int turbo_specification_dimensions = 2131756009;

  public static final int turbo_specification_done = 2131756010;

  public static final int turbo_specification_general = 2131756011;

  public static final int turbo_specification_hideFilters = 2131756012;

  /**
   * Holds 2131756013. The field common_selectAll, higher in the class, ends with the same word but
   * holds 2131755267, which is 746 lower.
   */
  public static final int turbo_specification_selectAll = 2131756013;

  public static final int turbo_specification_selectBodyStyle = 2131756014;

  public static final int turbo_specification_selectDriveType = 2131756015;

  public static final int turbo_specification_selectTrim = 2131756016;

  public static final int turbo_specification_show = 2131756017;

  public static final int turbo_specification_showFilters = 2131756018;

  public static final int turbo_specification_specification = 2131756019;

  public static final int turbo_specs_title = 2131756020;

  public static final int turbo_towLookup_axelRatio = 2131756021;

  public static final int turbo_towLookup_cabBed = 2131756022;

  public static final int turbo_towLookup_disclaimerText = 2131756023;

  public static final int turbo_towLookup_disclaimerTitle = 2131756024;

  public static final int turbo_towLookup_disclaimerTitleFormatted = 2131756025;

  public static final int turbo_towLookup_driveType = 2131756026;

  public static final int turbo_towLookup_engine = 2131756027;

  public static final int turbo_towLookup_lbsToKg = 2131756028;

  public static final int turbo_towLookup_maxWeight = 2131756029;

  public static final int turbo_towLookup_title = 2131756030;

  public static final int turbo_towLookup_transHitch = 2131756031;

  public static final int turbo_usefulLinks = 2131756032;

  public static final int turbo_usefulLinks_aboutToLeaveApp = 2131756033;

  public static final int turbo_usefulLinks_gmFamilyFirst = 2131756034;

  public static final int turbo_usefulLinks_gmFamilyFirstInstructions = 2131756035;

  public static final int turbo_usefulLinks_gmFamilyFirstWebsite = 2131756036;

  public static final int turbo_usefulLinks_gmRecalls = 2131756037;

  public static final int turbo_usefulLinks_gmRecallsInstructions = 2131756038;

  public static final int turbo_usefulLinks_gmRecallsWebsite = 2131756039;

  public static final int turbo_usefulLinks_howToHelpACustomer = 2131756040;

  public static final int turbo_usefulLinks_howToHelpACustomerInstructions = 2131756041;

  public static final int turbo_usefulLinks_howToHelpACustomerWebsite = 2131756042;

  public static final int turbo_usingDSA = 2131756043;

  public static final int turbo_usingDSA_locate = 2131756044;

  public static final int turbo_usingDSA_locateFilterDescription = 2131756045;

  public static final int turbo_usingDSA_modelDetails = 2131756046;

  public static final int turbo_usingDSA_modelDetailsDescription = 2131756047;

  public static final int turbo_usingDSA_modelOverviewDescription = 2131756048;

  public static final int turbo_usingDSA_modelsOverview = 2131756049;

  public static final int turbo_usingDSA_tutorials = 2131756050;

  public static final int turbo_usingDSA_videos = 2131756051;

  public static final int turbo_usingDSA_view = 2131756052;

  public static final int turbo_usingDSA_vinIncentives = 2131756053;

  public static final int turbo_usingDSA_vinIncentivesDescription = 2131756054;

  /**
   * The 22 fields with the turbo_videos_ prefix hold 2131756055 to 2131756076. The two fields
   * after them finish the long run at 2131756078.
   */
  public static final int turbo_videos_customItem = 2131756055;

  public static final int turbo_videos_howToItem = 2131756056;

  public static final int turbo_videos_invalidPassword = 2131756057;

  public static final int turbo_videos_lockAlertMsg = 2131756058;

  public static final int turbo_videos_lockAlertTitle = 2131756059;

  public static final int turbo_videos_noVideosAvailable = 2131756060;

  public static final int turbo_videos_passwordCannotBeEmpty = 2131756061;

  public static final int turbo_videos_passwordMustBeValid = 2131756062;

  public static final int turbo_videos_playlistColon = 2131756063;

  public static final int turbo_videos_shareVehicleSubtitle = 2131756064;

  public static final int turbo_videos_title = 2131756065;

  public static final int turbo_videos_trainingItem = 2131756066;

  public static final int turbo_videos_unlockAlertFaceIDMsg = 2131756067;

  public static final int turbo_videos_unlockAlertFaceIDTitle = 2131756068;

  public static final int turbo_videos_unlockAlertHint = 2131756069;

  public static final int turbo_videos_unlockAlertMsg = 2131756070;

  public static final int turbo_videos_unlockAlertTitle = 2131756071;

  public static final int turbo_videos_unlockAlertTouchIDEnterPwButton = 2131756072;

  public static final int turbo_videos_unlockAlertTouchIDMsg = 2131756073;

  public static final int turbo_videos_unlockAlertTouchIDTitle = 2131756074;

  public static final int turbo_videos_videoShareTitle = 2131756075;

  public static final int turbo_videos_youTubeItem = 2131756076;

  public static final int useful_links_key = 2131756077;

  /**
   * Ends the 263-field run at 2131756078. The next field jumps to 2131756369, leaving 290 values,
   * 2131756079 to 2131756368, unused. That is the widest gap in the class.
   */
  public static final int using_dsa_key = 2131756078;

  /**
   * Starts the final run of four values, 2131756369 to 2131756372. The last is the highest value
   * in the class and sits 2147483647 − 2131756372 = 15727275 below Integer.MAX_VALUE. Every value
   * is positive, so none is negative when read as a signed int.
   */
  public static final int youTubeVideoChannelIDs_buick = 2131756369;

  public static final int youTubeVideoChannelIDs_cadillac = 2131756370;

  public static final int youTubeVideoChannelIDs_chevrolet = 2131756371;

  public static final int youTubeVideoChannelIDs_gmc = 2131756372;
}
