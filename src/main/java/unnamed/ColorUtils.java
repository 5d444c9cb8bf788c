package unnamed;

import android.graphics.Color;

/**
 * Utilities for blending colors.
 */
public final class ColorUtils {
    static {
        new ThreadLocal<>();
    }
    /**
     * Composite two potentially translucent colors over each other and returns the result.
     */
    public static int blendColors(int background, int foreground) {
        int fgAlpha = Color.alpha(foreground);
        int bgAlpha = Color.alpha(background);
        // Combined alpha. For example, bgAlpha 128 and fgAlpha 128 give 255 - 127*127/255 = 255 -
        // 63 = 192.
        int a = 255 - (255 - bgAlpha) * (255 - fgAlpha) / 255;
        int r = blendChannel(Color.red(background),   bgAlpha, Color.red(foreground),   fgAlpha, a);
        int g = blendChannel(Color.green(background), bgAlpha, Color.green(foreground), fgAlpha, a);
        int b = blendChannel(Color.blue(background),  bgAlpha, Color.blue(foreground),  fgAlpha, a);
        return Color.argb(a, r, g, b);
    }
    /**
     * Set the alpha component of {@code color} to be {@code alpha}.
     */
    public static int withAlpha(int color, int alpha) {
        // Only the alpha byte is replaced; RGB is kept from color.
        if (alpha < 0 || alpha > 255) {
            throw new IllegalArgumentException("alpha must be between 0 and 255.");
        }
        return (color & 0x00ffffff) | (alpha << 24);
    }
    public static int blendChannel(int bg, int bgAlpha, int fg, int fgAlpha, int finalA) {
        // A fully transparent result returns 0 instead of dividing by zero.
        if (finalA == 0) {
            return 0;
        }
        return (fg * 255 * fgAlpha + bg * bgAlpha * (255 - fgAlpha)) / (finalA * 255);
    }
}
