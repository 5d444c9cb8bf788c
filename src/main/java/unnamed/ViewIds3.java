/*
 * Gives fixed integer identifiers names that other code can refer to instead of writing the raw
 * numbers, as a holder of constants with no behaviour of its own. Each field is a public static
 * final int set from a literal, so the values are fixed at compile time and no call order or
 * shared mutable state is involved. The 496 fields are listed in character-code order of their
 * names, and their values rise strictly in that same order. So no two fields share a value, even
 * where names differ only by case, an underscore or a suffix.
 */
package unnamed;

/**
 * The class is final and declares no constructor, so it cannot be subclassed, and the default
 * public no-argument constructor gives an instance with no state. Callers read the fields
 * statically. Because every field is a constant variable, the Java compiler copies its number into
 * each class that reads it, so a changed value here reaches those classes only when they are
 * recompiled.
 */
public final class ViewIds3 {
    /**
     * The digit 0 sorts before the underscore, so this name comes ahead of every action_ name and
     * holds the smallest value in the class, 2131296298. Every later field's value is larger than
     * the one before it.
     */
    public static final int action0=2131296298;
    public static final int action_bar=2131296299;
    public static final int action_bar_activity_content=2131296300;
    public static final int action_bar_container=2131296301;
    public static final int action_bar_root=2131296302;
    public static final int action_bar_spinner=2131296303;
    public static final int action_bar_subtitle=2131296304;
    public static final int action_bar_title=2131296305;
    public static final int action_container=2131296306;
    public static final int action_context_bar=2131296307;
    public static final int action_divider=2131296308;
    public static final int action_image=2131296309;
    public static final int action_menu_divider=2131296310;
    public static final int action_menu_presenter=2131296311;
    public static final int action_mode_bar=2131296312;
    public static final int action_mode_bar_stub=2131296313;
    /**
     * Values are not contiguous. This one is 2131296314 and the next field is 2131296316, so
     * adding 1 here gives 2131296315, which no field in this class holds.
     */
    public static final int action_mode_close_button=2131296314;
    public static final int action_text=2131296316;
    /**
     * An underscore sorts before a lowercase s, so action_text (2131296316) comes before actions
     * (2131296317). The two are separate constants, not aliases.
     */
    public static final int actions=2131296317;
    public static final int activity_chooser_view_content=2131296318;
    public static final int add=2131296319;
    public static final int additional_deal=2131296327;
    public static final int additional_deal_layout=2131296328;
    public static final int additional_key=2131296329;
    public static final int adjust_height=2131296332;
    public static final int adjust_width=2131296333;
    /**
     * Uppercase letters sort before lowercase ones, so alertTitle comes before the alertdialog
     * names: T is 84 and d is 100 in character code.
     */
    public static final int alertTitle=2131296334;
    /**
     * The alertdialog_ names come before alertdialogfragment_ because an underscore (95) sorts
     * before f (102). Each has its own value, from 2131296335 through 2131296341.
     */
    public static final int alertdialog_custom_button_cancel=2131296335;
    public static final int alertdialog_custom_button_ok=2131296336;
    public static final int alertdialog_custom_twoButtons_layout=2131296337;
    public static final int alertdialogfragment_custom_message=2131296338;
    public static final int alertdialogfragment_custom_only_one_button=2131296339;
    public static final int alertdialogfragment_custom_title=2131296340;
    public static final int alertdialogfragment_custom_title_separate_line=2131296341;
    public static final int all=2131296342;
    public static final int always=2131296349;
    public static final int async=2131296359;
    /**
     * audioTracksGroup (2131296360), audioTracksTitle (2131296361) and audio_tracks (2131296362)
     * are three separate constants. Code that compares an id against one of them does not match
     * the others.
     */
    public static final int audioTracksGroup=2131296360;
    public static final int audioTracksTitle=2131296361;
    public static final int audio_tracks=2131296362;
    public static final int auto=2131296367;
    public static final int backButtonId=2131296375;
    public static final int background=2131296377;
    public static final int base_error_for_share=2131296383;
    public static final int blocking=2131296385;
    public static final int bottom=2131296389;
    public static final int brightcove_control_bar=2131296399;
    public static final int brightcove_video_view=2131296400;
    public static final int btnFinishSend=2131296401;
    public static final int btnMedia=2131296402;
    public static final int btnStop=2131296403;
    public static final int btnTrashCan=2131296404;
    /**
     * buttonPanel (2131296410) and button_container (2131296412) differ by 2. The camel-case name
     * sorts first because P is below the underscore.
     */
    public static final int buttonPanel=2131296410;
    public static final int button_container=2131296412;
    public static final int button_next=2131296414;
    public static final int button_previous=2131296415;
    public static final int button_separator=2131296416;
    public static final int cancel_action=2131296440;
    public static final int cancel_button=2131296441;
    /**
     * caption_block and caption_prefs_frag come before captions because an underscore sorts before
     * s. captionsGroup and captionsTitle follow with 2131296451 and 2131296452, distinct from
     * captions at 2131296450.
     */
    public static final int caption_block=2131296448;
    public static final int caption_prefs_frag=2131296449;
    public static final int captions=2131296450;
    public static final int captionsGroup=2131296451;
    public static final int captionsTitle=2131296452;
    /**
     * These category_ constants do not share values with the dealercontent_category_ constants
     * further down. For example, category_textview is 2131296456 while
     * dealercontent_category_textview is 2131296631, so code that checks one does not match the
     * other.
     */
    public static final int category_checkbox=2131296453;
    public static final int category_imageview=2131296454;
    public static final int category_inner_recyclerview=2131296455;
    public static final int category_textview=2131296456;
    public static final int category_title=2131296457;
    public static final int category_touch_textview=2131296458;
    public static final int center=2131296462;
    public static final int chains=2131296468;
    public static final int checkbox=2131296474;
    public static final int checkbox_view=2131296475;
    public static final int chronometer=2131296478;
    public static final int close=2131296491;
    public static final int color_preview=2131296500;
    public static final int color_swatch=2131296504;
    public static final int compareButtonId=2131296513;
    public static final int container=2131296522;
    public static final int content=2131296525;
    public static final int contentPanel=2131296526;
    public static final int content_share_selection_list=2131296527;
    public static final int contextMenuId=2131296528;
    /**
     * coordinator (2131296530) and coordinatorLayout (2131296531) are distinct values, and the
     * shorter name sorts first as a prefix of the longer.
     */
    public static final int coordinator=2131296530;
    public static final int coordinatorLayout=2131296531;
    public static final int current_time=2131296533;
    /**
     * custom (2131296534) is followed by customPanel, the custom_ names and then customerViewId
     * (2131296542). P sorts before the underscore, and the underscore sorts before e.
     */
    public static final int custom=2131296534;
    public static final int customPanel=2131296535;
    public static final int custom_error_section=2131296536;
    public static final int custom_share_video_error=2131296537;
    public static final int custom_share_video_title=2131296538;
    public static final int custom_video_data_selector_recycler_view=2131296539;
    public static final int customerViewId=2131296542;
    public static final int dark=2131296547;
    public static final int data_container=2131296549;
    public static final int data_format_title=2131296550;
    public static final int dcm_data_selector_recycler_view=2131296553;
    public static final int dcm_error=2131296554;
    public static final int dcm_error_section=2131296555;
    public static final int dcm_share_title=2131296556;
    /**
     * A value gap separates this block from dcm_share_title: 2131296556 is followed by 2131296626,
     * a difference of 70 with no field in between.
     */
    public static final int dealercontent_category_badge_textview=2131296626;
    public static final int dealercontent_category_imageview=2131296628;
    public static final int dealercontent_category_recyclerone=2131296629;
    public static final int dealercontent_category_textview=2131296631;
    public static final int dealercontent_category_touch_textview=2131296632;
    public static final int dealercontent_guideline=2131296637;
    public static final int dealercontent_image_checkbox=2131296638;
    public static final int dealercontent_image_fullview=2131296639;
    public static final int dealercontent_image_newbadge_dcic=2131296641;
    public static final int dealercontent_image_textview=2131296643;
    public static final int dealercontent_image_urlimageview=2131296645;
    public static final int decision_container=2131296681;
    public static final int decor_content_parent=2131296685;
    public static final int default_activity_button=2131296686;
    public static final int delete=2131296687;
    public static final int delete_checkbox=2131296689;
    /**
     * The description constants run 2131296690 to 2131296695 in steps of 1. The digit names sort
     * before the letter names because 1 and 2 precede A and B in character code.
     */
    public static final int description1Id=2131296690;
    public static final int description2Id=2131296691;
    public static final int descriptionA1Id=2131296692;
    public static final int descriptionA2Id=2131296693;
    public static final int descriptionB1Id=2131296694;
    public static final int descriptionB2Id=2131296695;
    public static final int design_bottom_sheet=2131296699;
    public static final int design_menu_item_action_area=2131296700;
    public static final int design_menu_item_action_area_stub=2131296701;
    public static final int design_menu_item_text=2131296702;
    public static final int design_navigation_view=2131296703;
    public static final int direction_arrow=2131296711;
    public static final int dismiss_button=2131296720;
    public static final int divider=2131296723;
    public static final int drawerLayout=2131296734;
    public static final int dsaFeedbackTitle=2131296739;
    public static final int dsaImageView=2131296740;
    public static final int edit_query=2131296748;
    public static final int end=2131296765;
    public static final int end_padder=2131296768;
    public static final int end_time=2131296769;
    public static final int error_container=2131296776;
    public static final int error_image=2131296777;
    public static final int error_message=2131296778;
    public static final int error_page=2131296779;
    public static final int error_prompt=2131296780;
    public static final int error_section=2131296781;
    public static final int error_text=2131296782;
    /**
     * The 21 exo_ constants hold consecutive values from 2131296789 to 2131296809. Within this
     * run, each field is exactly 1 above the field before it.
     */
    public static final int exo_artwork=2131296789;
    public static final int exo_buffering=2131296790;
    public static final int exo_content_frame=2131296791;
    public static final int exo_controller=2131296792;
    public static final int exo_controller_placeholder=2131296793;
    public static final int exo_duration=2131296794;
    public static final int exo_error_message=2131296795;
    public static final int exo_ffwd=2131296796;
    public static final int exo_next=2131296797;
    public static final int exo_overlay=2131296798;
    public static final int exo_pause=2131296799;
    public static final int exo_play=2131296800;
    public static final int exo_position=2131296801;
    public static final int exo_prev=2131296802;
    public static final int exo_progress=2131296803;
    public static final int exo_repeat_toggle=2131296804;
    public static final int exo_rew=2131296805;
    public static final int exo_shuffle=2131296806;
    public static final int exo_shutter=2131296807;
    public static final int exo_subtitles=2131296808;
    public static final int exo_track_selection_view=2131296809;
    public static final int expand_activities_button=2131296810;
    public static final int expanded_menu=2131296811;
    public static final int expiration_label=2131296814;
    /**
     * fab (2131296820) is a prefix of fabIconId, fabIconUrlId and fabMenuGroup, so it sorts first.
     * fast_forward then takes 2131296825, leaving 2131296824 unused here.
     */
    public static final int fab=2131296820;
    public static final int fabIconId=2131296821;
    public static final int fabIconUrlId=2131296822;
    public static final int fabMenuGroup=2131296823;
    public static final int fast_forward=2131296825;
    public static final int feedback_message=2131296838;
    public static final int feedback_radio_group=2131296839;
    public static final int feedback_text_box=2131296840;
    public static final int feedback_view_container=2131296841;
    public static final int fill=2131296844;
    public static final int filled=2131296847;
    public static final int filterButtonId=2131296848;
    public static final int fit=2131296855;
    public static final int fixed=2131296856;
    public static final int fixed_height=2131296857;
    public static final int fixed_width=2131296858;
    public static final int floatinActionOverlay=2131296859;
    /**
     * The eight floatingActionButton constants hold the consecutive values 2131296860 to
     * 2131296867. The bare name sorts first, and the suffixed names follow in letter order.
     */
    public static final int floatingActionButton=2131296860;
    public static final int floatingActionButtonBottomLine=2131296861;
    public static final int floatingActionButtonDiagonalLineOne=2131296862;
    public static final int floatingActionButtonDiagonalLineTwo=2131296863;
    public static final int floatingActionButtonIcon=2131296864;
    public static final int floatingActionButtonMiddleLine=2131296865;
    public static final int floatingActionButtonShadow=2131296866;
    public static final int floatingActionButtonTopLine=2131296867;
    public static final int foreground=2131296870;
    public static final int forever=2131296871;
    public static final int format_error_for_share=2131296872;
    public static final int format_radio_group=2131296873;
    public static final int full_screen=2131296877;
    public static final int full_screen_title=2131296878;
    public static final int gallery_add_photo_button=2131296881;
    public static final int gallery_add_video_button=2131296882;
    public static final int gallery_imageview=2131296883;
    public static final int ghost_view=2131296884;
    public static final int gridImageView=2131296900;
    public static final int group_divider=2131296901;
    public static final int guideline=2131296903;
    public static final int home=2131296911;
    public static final int how_to_error_section=2131296936;
    public static final int how_to_share_video_title=2131296937;
    public static final int how_to_video_data_selector_recycler_view=2131296938;
    public static final int icon=2131296939;
    public static final int icon_group=2131296940;
    public static final int icon_only=2131296941;
    /**
     * image (2131296943) sorts before imageExpandId, imageViewContentId and imageViewId, because
     * uppercase letters come before the underscore that starts image_container (2131296957).
     */
    public static final int image=2131296943;
    public static final int imageExpandId=2131296947;
    public static final int imageViewContentId=2131296950;
    public static final int imageViewId=2131296951;
    public static final int image_container=2131296957;
    public static final int image_length=2131296958;
    public static final int image_title=2131296959;
    public static final int img=2131296961;
    public static final int imgSCD=2131296962;
    public static final int indicatorDots=2131296982;
    public static final int info=2131296983;
    public static final int info_selector_label=2131296986;
    public static final int info_table=2131296987;
    public static final int instruction_message=2131296995;
    public static final int italic=2131297013;
    public static final int item_container=2131297014;
    public static final int item_touch_helper_previous_elevation=2131297015;
    public static final int keyboard_view=2131297017;
    public static final int label=2131297018;
    public static final int labeled=2131297020;
    public static final int largeLabel=2131297024;
    public static final int layout=2131297029;
    public static final int left=2131297068;
    public static final int leftDrawerContainerId=2131297070;
    public static final int left_drawer=2131297071;
    public static final int light=2131297075;
    /**
     * line1 (2131297076) and line3 (2131297077) are adjacent values. No line2 constant is
     * declared, so the digits in these names do not match their distance in value.
     */
    public static final int line1=2131297076;
    public static final int line3=2131297077;
    public static final int linearLayout=2131297078;
    public static final int listItemId=2131297079;
    public static final int listMode=2131297080;
    public static final int list_item=2131297081;
    public static final int live=2131297083;
    public static final int locateButtonId=2131297087;
    public static final int logo=2131297094;
    public static final int logoutImageId=2131297095;
    public static final int logoutMenuItemId=2131297096;
    public static final int logoutTextView=2131297097;
    public static final int mainTitleAId=2131297099;
    public static final int mainTitleBId=2131297100;
    public static final int mainTitleId=2131297101;
    public static final int masked=2131297107;
    public static final int media_actions=2131297108;
    public static final int message=2131297109;
    public static final int mini=2131297111;
    public static final int modifySearchId=2131297118;
    public static final int modify_search_title=2131297119;
    public static final int mtrl_child_content_container=2131297131;
    public static final int mtrl_internal_children_alpha_tag=2131297132;
    public static final int multiple_button_selector=2131297135;
    public static final int multiply=2131297136;
    public static final int navigation_header_container=2131297142;
    public static final int neg_container=2131297144;
    /**
     * neg_container and neg_text (2131297144, 2131297145) are separate from negative_image and
     * negative_text (2131297146, 2131297147). An underscore sorts before the a of negative.
     */
    public static final int neg_text=2131297145;
    public static final int negative_image=2131297146;
    public static final int negative_text=2131297147;
    public static final int never=2131297148;
    public static final int none=2131297166;
    public static final int normal=2131297167;
    public static final int notification_background=2131297170;
    public static final int notification_main_column=2131297171;
    public static final int notification_main_column_container=2131297172;
    public static final int numBoxText=2131297173;
    public static final int ok_action=2131297196;
    public static final int okay_button=2131297197;
    public static final int one_line_spacer=2131297199;
    public static final int outline=2131297228;
    public static final int packed=2131297238;
    public static final int parallax=2131297241;
    public static final int parent=2131297242;
    public static final int parentPanel=2131297243;
    public static final int parent_matrix=2131297244;
    public static final int password_input=2131297245;
    public static final int picture_in_picture=2131297251;
    public static final int pin=2131297252;
    public static final int placeholder_line=2131297253;
    public static final int play=2131297254;
    /**
     * playerOptions (2131297260) and player_options (2131297261) differ only in case and
     * underscore but are adjacent, distinct values. Code that expects one does not match the
     * other.
     */
    public static final int playerItemGroup=2131297258;
    public static final int playerItemTitle=2131297259;
    public static final int playerOptions=2131297260;
    public static final int player_options=2131297261;
    public static final int playlistSelectorId=2131297263;
    public static final int playlist_label=2131297264;
    public static final int playlist_share_video_error=2131297265;
    public static final int playlist_share_video_title=2131297266;
    public static final int playlist_title=2131297267;
    public static final int playlist_video_data_selector_recycler_view=2131297268;
    public static final int plugin_icon=2131297269;
    public static final int plugin_title=2131297270;
    public static final int pos_container=2131297272;
    public static final int pos_text=2131297273;
    public static final int positive_image=2131297274;
    public static final int positive_text=2131297275;
    public static final int postal_code_title=2131297282;
    public static final int preview=2131297286;
    public static final int preview_text=2131297288;
    public static final int preview_viewport=2131297289;
    public static final int progressBarId=2131297300;
    public static final int progressDialogOverlayId=2131297301;
    public static final int progress_circular=2131297302;
    public static final int progress_horizontal=2131297303;
    public static final int properties_fragment=2131297304;
    public static final int quick_locate=2131297311;
    public static final int radio=2131297312;
    public static final int radio_button_view=2131297313;
    public static final int radiusButtonId=2131297314;
    public static final int relativeLayout=2131297345;
    public static final int relativeLayout2=2131297346;
    public static final int rewind=2131297369;
    public static final int right=2131297370;
    public static final int right_icon=2131297373;
    public static final int right_side=2131297374;
    public static final int rlVideoRecord=2131297375;
    public static final int save_image_matrix=2131297418;
    public static final int save_non_transition_alpha=2131297419;
    public static final int save_scale_type=2131297421;
    public static final int screen=2131297422;
    public static final int scrollIndicatorDown=2131297424;
    public static final int scrollIndicatorUp=2131297425;
    public static final int scrollView=2131297426;
    public static final int scrollable=2131297429;
    /**
     * searchButton (2131297430), searchButtonId (2131297431) and search_button (2131297443) are
     * three different constants 13 values apart at the ends. Any check against one of them is not
     * met by either of the others.
     */
    public static final int searchButton=2131297430;
    public static final int searchButtonId=2131297431;
    public static final int searchOptionPostalCode=2131297434;
    public static final int searchOptionPostalCodeErrorText=2131297435;
    public static final int search_badge=2131297441;
    public static final int search_bar=2131297442;
    public static final int search_button=2131297443;
    public static final int search_close_btn=2131297444;
    public static final int search_edit_frame=2131297446;
    public static final int search_go_btn=2131297448;
    public static final int search_mag_icon=2131297450;
    public static final int search_plate=2131297453;
    public static final int search_src_text=2131297455;
    public static final int search_voice_btn=2131297456;
    public static final int section_title=2131297461;
    public static final int seek_bar=2131297462;
    public static final int select_dialog_listview=2131297464;
    /**
     * selected (2131297465) is followed by selectorContainer at 2131297473, a gap of 8. The e of
     * selected sorts before the o of selector.
     */
    public static final int selected=2131297465;
    public static final int selectorContainer=2131297473;
    public static final int selector_list=2131297474;
    public static final int selector_title=2131297475;
    public static final int selftHelpBackgroundId=2131297476;
    public static final int separate_line=2131297484;
    public static final int separator=2131297485;
    public static final int separator_line=2131297486;
    /**
     * The camel-case share names (2131297489 to 2131297493) sort before every share_ name because
     * uppercase letters precede the underscore. share_checkbox_item starts the underscore group at
     * 2131297494.
     */
    public static final int shareButtonId=2131297489;
    public static final int shareContent=2131297490;
    public static final int shareEmail=2131297491;
    public static final int sharePrint=2131297492;
    public static final int shareText=2131297493;
    public static final int share_checkbox_item=2131297494;
    public static final int share_close=2131297495;
    public static final int share_data_view_flipper=2131297497;
    public static final int share_next=2131297498;
    public static final int share_next_solo=2131297499;
    public static final int share_playlist_title=2131297501;
    public static final int share_previous=2131297502;
    public static final int share_radio_button_content_option=2131297503;
    public static final int share_title=2131297504;
    public static final int share_top_container=2131297505;
    public static final int shortcut=2131297506;
    public static final int sideMenuItemId=2131297510;
    public static final int sideMenuLogoId=2131297511;
    public static final int smallLabel=2131297512;
    public static final int snackbar_action=2131297513;
    public static final int snackbar_text=2131297514;
    public static final int solo_button_selector=2131297517;
    public static final int somepagerId=2131297518;
    public static final int spacer=2131297523;
    public static final int spherical_view=2131297524;
    public static final int split_action_bar=2131297528;
    public static final int spread=2131297529;
    public static final int spread_inside=2131297530;
    /**
     * src_atop, src_in and src_over hold the consecutive values 2131297531 to 2131297533, in
     * letter order of their suffixes.
     */
    public static final int src_atop=2131297531;
    public static final int src_in=2131297532;
    public static final int src_over=2131297533;
    public static final int standard=2131297534;
    public static final int start=2131297538;
    public static final int status_bar_latest_event_content=2131297544;
    public static final int stretch=2131297557;
    public static final int submenu_details=2131297558;
    public static final int submenuarrow=2131297559;
    public static final int submit_area=2131297560;
    public static final int summary=2131297563;
    public static final int surface=2131297567;
    public static final int surface_view=2131297568;
    public static final int tabHeaderLayout=2131297574;
    public static final int tabMode=2131297575;
    public static final int tabSelectedStrip=2131297576;
    public static final int tag_transition_group=2131297582;
    public static final int tag_unhandled_key_event_manager=2131297583;
    public static final int tag_unhandled_key_listeners=2131297584;
    /**
     * text (2131297594) and text2 (2131297595) are adjacent. The digit 2 sorts before the S of
     * textSpacerNoButtons, which follows at 2131297596.
     */
    public static final int text=2131297594;
    public static final int text2=2131297595;
    public static final int textSpacerNoButtons=2131297596;
    public static final int textSpacerNoTitle=2131297597;
    public static final int textViewTabHeaderText=2131297599;
    public static final int text_container=2131297602;
    public static final int text_input_password_toggle=2131297604;
    public static final int textinput_counter=2131297605;
    public static final int textinput_error=2131297606;
    public static final int textinput_helper_text=2131297607;
    public static final int texture_view=2131297608;
    public static final int time=2131297613;
    public static final int time_separator=2131297615;
    public static final int timeline=2131297616;
    public static final int tipBubble=2131297617;
    public static final int title=2131297618;
    public static final int titleAId=2131297619;
    public static final int titleBId=2131297620;
    public static final int titleDividerNoCustom=2131297624;
    public static final int titleId=2131297625;
    public static final int title_container=2131297627;
    public static final int title_template=2131297629;
    /**
     * toolBarDropShadowId and toolBarMain sort ahead of toolbar (2131297636) because uppercase B
     * (66) precedes lowercase b (98).
     */
    public static final int toolBarDropShadowId=2131297630;
    public static final int toolBarMain=2131297631;
    public static final int toolbar=2131297636;
    public static final int toolbarLogout=2131297637;
    public static final int toolbar_icons=2131297638;
    public static final int toolbar_title=2131297640;
    public static final int top=2131297641;
    public static final int topPanel=2131297642;
    public static final int touch_outside=2131297647;
    public static final int transition_current_scene=2131297654;
    public static final int transition_layout_save=2131297657;
    public static final int transition_position=2131297658;
    public static final int transition_scene_layoutid_cache=2131297660;
    public static final int transition_transform=2131297664;
    /**
     * tutorialABackgroundId through tutorialButtonId take 2131297673 to 2131297677.
     * tutorialBBackgroundId sorts before tutorialBackgroundId because uppercase B precedes
     * lowercase a.
     */
    public static final int tutorialABackgroundId=2131297673;
    public static final int tutorialBBackgroundId=2131297674;
    public static final int tutorialBackgroundId=2131297675;
    public static final int tutorialBottomMessageId=2131297676;
    public static final int tutorialButtonId=2131297677;
    public static final int two_line_spacer=2131297681;
    public static final int txtCountDown=2131297685;
    /**
     * This is the largest step between neighbouring fields near the end of the class. txtCountDown
     * is 2131297685 and this is 2131297738, a difference of 53 with no field between.
     */
    public static final int txtShareDisclaimer=2131297738;
    public static final int uniform=2131297776;
    public static final int unlabeled=2131297777;
    public static final int up=2131297778;
    public static final int upgrade_button=2131297779;
    public static final int urlImageViewId=2131297780;
    public static final int vehicle_description=2131297794;
    public static final int vehicle_imageview_layout=2131297798;
    public static final int vehicle_title=2131297803;
    public static final int vehicle_title_container=2131297804;
    public static final int vehicle_vin=2131297805;
    public static final int videoPlayerIcon=2131297806;
    public static final int videoPreview=2131297807;
    public static final int videoThumbnail=2131297808;
    public static final int video_error_text=2131297809;
    public static final int video_image_preview=2131297810;
    public static final int video_item_card=2131297811;
    public static final int video_item_image_preview=2131297812;
    public static final int video_item_video_duration=2131297813;
    public static final int video_item_video_title=2131297814;
    public static final int video_list_details_checkbox=2131297815;
    public static final int video_recycle_view=2131297816;
    public static final int video_screen_recycler_view=2131297817;
    public static final int video_share_border_container=2131297818;
    public static final int video_top_label=2131297819;
    /**
     * videoview (2131297821) comes after every video_ name because the underscore (95) sorts
     * before v (118), even though videoPlayerIcon and the other camel-case video names come first.
     */
    public static final int videoview=2131297821;
    public static final int view=2131297822;
    public static final int viewAId=2131297823;
    public static final int viewBId=2131297824;
    public static final int view_container=2131297829;
    public static final int view_offset_helper=2131297831;
    /**
     * visible and the seven vivp_ constants hold the consecutive values 2131297892 to 2131297899,
     * with vr_mode continuing at 2131297899 + 1 only after vivp_images_share_title takes
     * 2131297898.
     */
    public static final int visible=2131297892;
    public static final int vivp_error=2131297893;
    public static final int vivp_error_section=2131297894;
    public static final int vivp_image_checkbox=2131297895;
    public static final int vivp_image_urlImageView=2131297896;
    public static final int vivp_images_data_selector_recycler_view=2131297897;
    public static final int vivp_images_share_title=2131297898;
    public static final int vr_mode=2131297899;
    public static final int webview=2131297902;
    public static final int when_playing=2131297907;
    public static final int wide=2131297908;
    /**
     * wrap (2131297914) and wrap_content (2131297915) are distinct adjacent values, not two names
     * for one constant.
     */
    public static final int wrap=2131297914;
    public static final int wrap_content=2131297915;
    public static final int youtube_container=2131297923;
    /**
     * zoom sorts last and holds the largest value in the class, 2131297924. This is 1626 above the
     * first field's 2131296298.
     */
    public static final int zoom=2131297924;
}
