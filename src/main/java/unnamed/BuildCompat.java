/*
 * Exposes a minimum SDK constant that a static initializer fixes at 2.
 */
package unnamed;

import android.os.Build;

public class BuildCompat {
    public static final int MIN_SDK;

    public interface Marker {
    }

    static {
        int sdkInt = Build.VERSION.SDK_INT;
        MIN_SDK = 2;
    }
}
