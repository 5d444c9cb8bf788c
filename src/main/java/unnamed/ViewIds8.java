/*
 * Declares named int constants, one per view identifier, for code to use in place of bare numbers.
 * Each is a compile-time constant, so javac copies its value into every class that reads it rather
 * than looking it up at run time. Changing a value therefore only reaches callers once they are
 * recompiled too.
 */
package unnamed;

/**
 * Holds only static fields and is never instantiated in the code here.
 */
public final class ViewIds8 {

    /**
     * Names are in lowercase or camelCase to match the identifiers they stand for; renaming one
     * changes every reference in Java code.
     */
    public static final int action_bar_spinner = 2131296303;

    /**
     * Layout-mode, gravity and blend-mode style names sit in the same table as view names, since
     * all share one int space.
     */
    public static final int none = 2131297166;
    public static final int normal = 2131297167;
    public static final int checkbox = 2131296474;
    public static final int chronometer = 2131296478;
    public static final int default_activity_button = 2131296686;
    public static final int add = 2131296319;
    public static final int expand_activities_button = 2131296810;
    public static final int expanded_menu = 2131296811;
    public static final int screen = 2131297422;
    public static final int action_image = 2131296309;
    public static final int home = 2131296911;
    public static final int image = 2131296943;
    public static final int progress_circular = 2131297302;
    public static final int progress_horizontal = 2131297303;
    public static final int radio = 2131297312;
    public static final int select_dialog_listview = 2131297464;
    public static final int left = 2131297068;
    public static final int right = 2131297370;
    public static final int blocking = 2131296385;
    public static final int async = 2131296359;
    public static final int forever = 2131296871;
    public static final int info = 2131296983;
    public static final int text = 2131297594;
    public static final int title = 2131297618;
    public static final int icon_group = 2131296940;
    public static final int action_divider = 2131296308;
    public static final int action_menu_divider = 2131296310;
    /**
     * The search_ constants form one group that code can use together when looking up parts of one
     * search widget.
     */
    public static final int search_button = 2131297443;
    public static final int submit_area = 2131297560;
    public static final int search_mag_icon = 2131297450;
    public static final int search_plate = 2131297453;
    public static final int search_src_text = 2131297455;
    public static final int search_edit_frame = 2131297446;
    public static final int search_close_btn = 2131297444;
    public static final int search_bar = 2131297442;
    public static final int search_badge = 2131297441;
    public static final int search_voice_btn = 2131297456;
    public static final int search_go_btn = 2131297448;
    public static final int time = 2131297613;
    public static final int wrap_content = 2131297915;
    public static final int icon = 2131296939;
    public static final int custom = 2131296534;
    public static final int edit_query = 2131296748;
    public static final int shortcut = 2131297506;
    public static final int listMode = 2131297080;
    public static final int tabMode = 2131297575;
    public static final int action_text = 2131296316;
    public static final int actions = 2131296317;
    public static final int action_container = 2131296306;
    public static final int uniform = 2131297776;
    public static final int src_in = 2131297532;
    public static final int src_atop = 2131297531;
    public static final int src_over = 2131297533;
    public static final int multiply = 2131297136;
    /**
     * The action_bar and action_mode constants are grouped by name; their values are unrelated to
     * their order in this list.
     */
    public static final int action_bar = 2131296299;
    public static final int action_bar_activity_content = 2131296300;
    public static final int action_bar_container = 2131296301;
    public static final int split_action_bar = 2131297528;
    public static final int action_bar_title = 2131296305;
    public static final int action_bar_subtitle = 2131296304;
    public static final int action_menu_presenter = 2131296311;
    public static final int action_mode_bar = 2131296312;
    public static final int action_mode_bar_stub = 2131296313;
    public static final int action_mode_close_button = 2131296314;
    public static final int activity_chooser_view_content = 2131296318;
    public static final int bottom = 2131296389;
    public static final int end = 2131296765;
    public static final int italic = 2131297013;
    public static final int line1 = 2131297076;
    public static final int line3 = 2131297077;
    public static final int list_item = 2131297081;
    public static final int notification_background = 2131297170;
    public static final int notification_main_column = 2131297171;
    public static final int notification_main_column_container = 2131297172;
    public static final int right_icon = 2131297373;
    public static final int right_side = 2131297374;
    public static final int start = 2131297538;
    public static final int text2 = 2131297595;
    public static final int top = 2131297641;

    /**
     * From here on each constant stands alone, separated by blank lines, with no change in type or
     * meaning.
     */
    public static final int action_bar_root = 2131296302;

    public static final int action_context_bar = 2131296307;

    public static final int up = 2131297778;

    public static final int parentPanel = 2131297243;

    public static final int contentPanel = 2131296526;

    public static final int topPanel = 2131297642;

    public static final int buttonPanel = 2131296410;

    public static final int decor_content_parent = 2131296685;

    public static final int scrollView = 2131297426;

    public static final int content = 2131296525;

    public static final int alertTitle = 2131296334;

    public static final int group_divider = 2131296901;

    public static final int submenuarrow = 2131297559;

    /**
     * The tag_ constants are ints like all the others, so they can be used wherever an int view id
     * is expected.
     */
    public static final int tag_unhandled_key_event_manager = 2131297583;

    public static final int tag_unhandled_key_listeners = 2131297584;

    public static final int tag_transition_group = 2131297582;

    public static final int message = 2131297109;

    public static final int customPanel = 2131296535;

    public static final int textSpacerNoTitle = 2131297597;

    public static final int textSpacerNoButtons = 2131297596;

    public static final int scrollIndicatorUp = 2131297425;

    public static final int scrollIndicatorDown = 2131297424;

    public static final int title_template = 2131297629;

    public static final int titleDividerNoCustom = 2131297624;

    public static final int spacer = 2131297523;

}
