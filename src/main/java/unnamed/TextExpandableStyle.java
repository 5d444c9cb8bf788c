package unnamed;

import android.app.Notification;
import android.os.Build;

/**
 * Helper class for generating large-format notifications that include a large text
 * block.
 */
public class TextExpandableStyle extends ExpandableStyle {

    public CharSequence bigText;

    public TextExpandableStyle() {
    }

    /**
     * Overrides contentText in the big form of the template.
     */
    public TextExpandableStyle setBigText(CharSequence cs) {
        // Text always passes through limitText before it is stored.
        bigText = CompatNotificationBuilder.limitText(cs);
        return this;
    }

    @Override
    public void apply(NotificationBuilderProvider builder) {
        int sdkInt = Build.VERSION.SDK_INT;

        // The builder must be a NotificationComposer, or this cast throws ClassCastException.
        final Notification.BigTextStyle style = new Notification.BigTextStyle(((NotificationComposer) builder).platformBuilder)
                .setBigContentTitle(contentTitle)
                .bigText(bigText);
        // Summary text is set only when visible is true.
        if (visible) {
            style.setSummaryText(contentText);
        }
    }
}
