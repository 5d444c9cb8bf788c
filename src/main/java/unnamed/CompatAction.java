package unnamed;

import android.app.PendingIntent;

/**
 * One notification action: icon, title and the intent it fires (copy of the support library's
 * NotificationCompat.Action, the members used).
 */
public class CompatAction {
    public int icon;
    public CharSequence title;
    public PendingIntent actionIntent;

    public CompatAction(int icon, CharSequence title, PendingIntent actionIntent) {
        this.icon = icon;
        // The title is stored as limitText returns it, which need not be what was passed; icon and
        // intent are kept as given.
        this.title = CompatNotificationBuilder.limitText(title);
        this.actionIntent = actionIntent;
    }
}
