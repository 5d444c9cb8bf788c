/*
 * Builds a platform Notification.Builder from a CompatNotificationBuilder, all in the constructor.
 * On Android O and above it uses the channel-aware constructor. It copies the time, icon, texts,
 * intents, auto-cancel flag, priority and grouping, adds each action without an icon, and merges
 * the compat extras. The custom RemoteViews and the group-alert setting are only stored.
 * getBuilder returns the filled builder, and applyGroupAlert strips sound and vibration from a
 * finished notification.
 */
package unnamed;

import android.app.Notification;
import android.os.Build;
import android.os.Bundle;
import android.widget.RemoteViews;

/**
 * Turns a CompatNotificationBuilder's fields into a platform Notification.Builder (copy of the
 * support library's NotificationCompatBuilder, the members used).
 */
public class NotificationComposer implements NotificationBuilderProvider {
    public final CompatNotificationBuilder compatBuilder;
    public final Notification.Builder builder;
    public final Notification.Builder platformBuilder;
    public final Bundle extras = new Bundle();
    public RemoteViews contentView;
    public RemoteViews bigContentView;
    public RemoteViews headsUpContentView;
    public int groupAlert;

    public NotificationComposer(CompatNotificationBuilder b) {
        compatBuilder = b;
        Notification n = b.notificationObj;
        builder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? new Notification.Builder(b.context, b.channelId) : new Notification.Builder(b.context);
        platformBuilder = builder;
        // Auto-cancel is true when the FLAG_AUTO_CANCEL bit is set in the compat notification's
        // flags, whatever its other bits are.
        builder.setWhen(n.when).setSmallIcon(n.icon).setContentTitle(b.contentTitle).setContentText(b.contentText)
                .setContentIntent(b.contentIntent).setDeleteIntent(n.deleteIntent).setAutoCancel((n.flags & Notification.FLAG_AUTO_CANCEL) != 0)
                .setLargeIcon(b.largeIcon).setSubText(b.subText).setPriority(b.priority).setGroup(b.group).setGroupSummary(b.groupSummary);
        for (CompatAction action : b.actions) {
            builder.addAction(new Notification.Action.Builder(null, action.title, action.actionIntent).build());
        }
        // When the compat extras are null they are skipped, but the empty bundle is still added to
        // the builder.
        if (b.extras != null) {
            extras.putAll(b.extras);
        }
        builder.addExtras(extras);
        contentView = b.contentView;
        bigContentView = b.bigContentView;
        headsUpContentView = b.headsUpContentView;
        groupAlert = b.groupAlertBehavior;
    }

    @Override
    public Notification.Builder getBuilder() {
        return builder;
    }

    /** Silences a notification that the group-alert setting keeps quiet. */
    public void applyGroupAlert(Notification notification) {
        notification.sound = null;
        notification.vibrate = null;
        // Clears only the default sound and vibrate bits, so other defaults such as lights stay as
        // they were.
        notification.defaults &= ~(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE);
    }
}
