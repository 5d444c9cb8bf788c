/*
 * Groups fixed integer identifiers as public static final constants, so callers refer to them by
 * name instead of raw numbers.
 */
package unnamed;

public final class IdRes {
    /**
     * Each value is a compile-time constant, so the Java compiler copies it into every class that
     * uses it; changing a value here needs those classes recompiled too.
     */
    public static final int bottom = 2131296389;
    public static final int cancel_button = 2131296441;
    public static final int full_screen_title = 2131296878;
    public static final int okay_button = 2131297197;
    public static final int password_input = 2131297245;
    public static final int video_error_text = 2131297809;
    public static final int content = 2131296525;
    public static final int end = 2131296765;
    public static final int gone = 2131296892;
    public static final int invisible = 2131297007;
    public static final int left = 2131297068;
    public static final int packed = 2131297238;
    public static final int parent = 2131297242;
    public static final int percent = 2131297247;
    public static final int right = 2131297370;
    public static final int spread = 2131297529;
    public static final int spread_inside = 2131297530;
    public static final int start = 2131297538;
    public static final int top = 2131297641;
    public static final int wrap = 2131297914;
}
