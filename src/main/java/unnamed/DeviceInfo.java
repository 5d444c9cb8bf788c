package unnamed;

import android.content.Context;
import android.content.res.Configuration;

/**
 * The device facts a form needs: whether the screen is tablet sized.
 */
public class DeviceInfo {
    public final boolean tablet;

    public DeviceInfo(boolean tablet) {
        this.tablet = tablet;
    }

    public static DeviceInfo of(Context context) {
        // The mask keeps only the size bits: large and xlarge count as tablet; small, normal and
        // undefined don't.
        int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return new DeviceInfo(size >= Configuration.SCREENLAYOUT_SIZE_LARGE);
    }
}
