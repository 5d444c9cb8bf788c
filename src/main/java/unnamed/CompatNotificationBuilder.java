/*
 * Gathers notification settings in public fields and fluent setters, then turns them into a
 * platform Notification in build. Text setters cap length, setAutoCancel edits the flags of a
 * working Notification created in the constructor, and setStyle links a style and this builder in
 * both directions. build hands the builder to a NotificationComposer, lets the style apply itself,
 * then finishes by SDK level: Android O builds directly, N also applies group alert handling, and
 * older releases set extras, copy custom views and apply group alerts. A custom content view set
 * on the builder always overrides the one from the style.
 */
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.widget.RemoteViews;

import java.util.ArrayList;

public class CompatNotificationBuilder {
    public ArrayList<CompatAction> actions;
    public int color;
    @Deprecated
    public ArrayList<String> people;
    public RemoteViews contentView;
    public String group;
    public int priority;
    public boolean useChronometer;
    public PendingIntent contentIntent;
    public boolean localOnly;
    public Notification notification;
    public String groupKey;
    public ArrayList<CompatAction> extraActions;
    public CharSequence contentInfo;
    public Bitmap largeIcon;
    public String channelId;
    public int groupAlertBehavior;
    public String tickerText;
    public Context context;
    public String sortKey;
    public ExpandableStyle style;
    public RemoteViews headsUpContentView;
    public CharSequence subText;
    public RemoteViews bigContentView;
    public CharSequence contentTitle;
    public Notification notificationObj;
    public CharSequence contentText;
    public Bundle extras;
    public int defaults;
    public int number;
    public long timestamp;
    public PendingIntent fullScreenIntent;
    public boolean groupSummary;
    public boolean showWhen;
    public int visibility;
    public boolean onlyAlertOnce;
    public int progressMax;
    public boolean progressIndeterminate;
    public RemoteViews tickerView;
    public boolean colorized;
    public int progress;
    public CharSequence[] remoteInputHistory;

    @Deprecated
    public CompatNotificationBuilder(Context context) {
        this.actions = new ArrayList<>();
        this.extraActions = new ArrayList<>();
        this.showWhen = true;
        this.onlyAlertOnce = false;
        this.color = 0;
        this.visibility = 0;
        this.priority = 0;
        this.groupAlertBehavior = 0;
        this.notificationObj = new Notification();
        this.context = context;
        this.tickerText = null;
        // The timestamp defaults to the moment the builder is created.
        this.notificationObj.when = System.currentTimeMillis();
        this.notificationObj.audioStreamType = -1;
        this.defaults = 0;
        this.people = new ArrayList<>();
    }

    /**
     * Returns at most 5120 characters: a 6000-character title keeps its first 5120, while null and
     * shorter text come back as given.
     */
    public static CharSequence limitText(CharSequence text) {
        if (text == null) {
            return text;
        }
        if (text.length() > 5120) {
            return text.subSequence(0, 5120);
        }
        return text;
    }

    public CompatNotificationBuilder setContentText(CharSequence text) {
        this.contentText = limitText(text);
        return this;
    }

    public CompatNotificationBuilder setContentTitle(CharSequence title) {
        this.contentTitle = limitText(title);
        return this;
    }

    public CompatNotificationBuilder setAutoCancel(boolean autoCancel) {
        // Only the auto-cancel bit changes; other flags on the working notification are kept.
        if (autoCancel) {
            this.notificationObj.flags |= Notification.FLAG_AUTO_CANCEL;
        } else {
            this.notificationObj.flags &= ~Notification.FLAG_AUTO_CANCEL;
        }
        return this;
    }

    public CompatNotificationBuilder setStyle(ExpandableStyle style) {
        // Setting the same style again does nothing.
        if (this.style != style) {
            this.style = style;
            // Points the style at this builder; the nested setStyle call returns at once because
            // this.style already equals style, so the two links are set without looping.
            if (this.style != null && this.style.builder != this) {
                this.style.builder = this;
                if (this.style.builder != null) {
                    this.style.builder.setStyle(style);
                }
            }
        }

        return this;
    }

    public Notification build() {
        // The composer reads this builder's fields, and the style is applied to the composer
        // before the platform notification is built.
        NotificationComposer composer = new NotificationComposer(this);
        ExpandableStyle style = composer.compatBuilder.style;
        if (style != null) {
            style.apply(composer);
        }

        Notification notification;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notification = composer.builder.build();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            notification = composer.builder.build();
            // Group alert handling touches only grouped notifications: value 2 applies to group
            // summaries, value 1 to non-summary members, and 0 skips it.
            if (composer.groupAlert != 0) {
                if (notification.getGroup() != null && (notification.flags & Notification.FLAG_GROUP_SUMMARY) != 0 && composer.groupAlert == 2) {
                    composer.applyGroupAlert(notification);
                }

                if (notification.getGroup() != null && (notification.flags & Notification.FLAG_GROUP_SUMMARY) == 0 && composer.groupAlert == 1) {
                    composer.applyGroupAlert(notification);
                }
            }
        } else {
            // Before Android N, extras must be set on the platform builder explicitly, and custom
            // views from the composer are copied onto the result only when present.
            composer.builder.setExtras(composer.extras);
            notification = composer.builder.build();
            if (composer.contentView != null) {
                notification.contentView = composer.contentView;
            }

            if (composer.bigContentView != null) {
                notification.bigContentView = composer.bigContentView;
            }

            if (composer.headsUpContentView != null) {
                notification.headsUpContentView = composer.headsUpContentView;
            }

            if (composer.groupAlert != 0) {
                if (notification.getGroup() != null && (notification.flags & Notification.FLAG_GROUP_SUMMARY) != 0 && composer.groupAlert == 2) {
                    composer.applyGroupAlert(notification);
                }

                if (notification.getGroup() != null && (notification.flags & Notification.FLAG_GROUP_SUMMARY) == 0 && composer.groupAlert == 1) {
                    composer.applyGroupAlert(notification);
                }
            }
        }

        // Runs on every SDK path, so a custom content view from this builder replaces whatever the
        // composer set.
        RemoteViews contentView = composer.compatBuilder.contentView;
        if (contentView != null) {
            notification.contentView = contentView;
        }

        int contentViewSdk = Build.VERSION.SDK_INT;
        if (style != null) {
            RemoteViews styleContentView = composer.compatBuilder.style.createContentView();
            // The style's content view is used only when the builder has no custom content view.
            if (styleContentView != null && contentView == null) {
                notification.contentView = styleContentView;
            }
        }

        int extrasSdk = Build.VERSION.SDK_INT;
        if (style != null) {
            Bundle extras = notification.extras;
        }

        return notification;
    }
}
