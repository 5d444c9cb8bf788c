/*
 * Holds named integer style identifiers as static final fields.
 */
package unnamed;

public final class StyleRes {
    public static final int TextAppearance_Compat_Notification = 2131820852;
    public static final int TextAppearance_Compat_Notification_Info = 2131820853;
    public static final int TextAppearance_Compat_Notification_Line2 = 2131820855;
    public static final int TextAppearance_Compat_Notification_Time = 2131820858;
    public static final int TextAppearance_Compat_Notification_Title = 2131820860;
    public static final int Widget_Compat_NotificationActionContainer = 2131821034;
    public static final int Widget_Compat_NotificationActionText = 2131821035;
    /**
     * Assigned in the static block, so unlike the others it is not a compile-time constant:
     * callers read it at class initialization instead of inlining it.
     */
    public static final int Widget_Support_CoordinatorLayout;

    static {
        Widget_Support_CoordinatorLayout = 2131821082;
    }
}
