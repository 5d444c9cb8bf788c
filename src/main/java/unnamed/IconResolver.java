package unnamed;

import android.content.Context;

public final class IconResolver {
    /** The application's icon resource id from its manifest. */
    public static int getIconResourceId(Context context) {
        // Read from the application context; 0 when the manifest sets no icon.
        return context.getApplicationContext().getApplicationInfo().icon;
    }
}
