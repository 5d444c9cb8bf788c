/*
 * Holds color resource ids as plain int constants, one per color name, for code that passes them
 * to resource lookups. Each number has to stay equal to the id in the app's generated resource
 * table; if it differs, a lookup returns another color or throws.
 */
package unnamed;

/** Color resource ids. */
public final class ColorIds {
    public static final int active_clear_all = 2131099675;
    public static final int alert_dialog_button_text_color = 2131099676;
    public static final int appTextColor = 2131099678;
    public static final int black = 2131099684;
    public static final int disable_color = 2131099771;
    public static final int error_border_color = 2131099774;
    public static final int gm_color = 2131099784;
    public static final int iconImageTint = 2131099798;
    public static final int inactive_clear_all = 2131099799;
    public static final int inactive_color = 2131099800;
    public static final int link_color = 2131099804;
    public static final int reverse_tow_title_color_black = 2131099864;
    public static final int selected_gray = 2131099873;
    public static final int tollbar_icon_color = 2131099886;
    public static final int white = 2131099896;
}
