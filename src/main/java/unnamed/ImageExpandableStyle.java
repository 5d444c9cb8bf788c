package unnamed;

import android.app.Notification;
import android.graphics.Bitmap;

/**
 * Large-format notification showing a picture (copy of the support library's
 * NotificationCompat.BigPictureStyle, the members used).
 */
public class ImageExpandableStyle extends ExpandableStyle {

    public Bitmap image;

    @Override
    public void apply(NotificationBuilderProvider builder) {
        // Passing the builder to the style's constructor attaches the style to that builder.
        Notification.BigPictureStyle style = new Notification.BigPictureStyle(builder.getBuilder()).setBigContentTitle(contentTitle).bigPicture(image);
        // The summary text is added only when visible; the title and picture are always set.
        if (visible) {
            style.setSummaryText(contentText);
        }
    }
}
