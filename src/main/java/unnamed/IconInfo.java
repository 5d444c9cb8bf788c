/*
 * Describes an app icon by name, resource ID and pixel size. load finds the icon's resource ID and
 * reads the image dimensions without decoding pixels. It returns null when the given hash is null
 * or when any step throws.
 */
package unnamed;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.Log;

public class IconInfo {
    public final int height;
    public final String name;
    public final int resourceId;
    public final int width;

    public IconInfo(String name2, int resourceId2, int width2, int height2) {
        this.name = name2;
        this.resourceId = resourceId2;
        this.width = width2;
        this.height = height2;
    }

    public static IconInfo load(Context context, String appIconHashOrNull) {
        // A null hash returns null without touching resources. Otherwise the hash becomes the
        // IconInfo name.
        if (appIconHashOrNull != null) {
            try {
                int iconResourceId = IconResolver.getIconResourceId(context);
                KitLogger logger = LoggerProvider.getLogger();
                // the message is built but never passed to the logger
                String message = "App icon resource ID is " + iconResourceId;
                logger.isLoggable("Fabric", Log.DEBUG);
                BitmapFactory.Options options = new BitmapFactory.Options();
                // With inJustDecodeBounds set, decodeResource fills only outWidth and outHeight
                // and returns no bitmap, so its return value is ignored.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeResource(context.getResources(), iconResourceId, options);
                return new IconInfo(appIconHashOrNull, iconResourceId, options.outWidth, options.outHeight);
            } catch (Exception e) {
                if (LoggerProvider.getLogger().isLoggable("Fabric", Log.ERROR)) {
                    Log.e("Fabric", "Failed to load icon", e);
                }
            }
        }
        return null;
    }
}
