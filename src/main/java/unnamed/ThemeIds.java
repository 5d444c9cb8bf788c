/*
 * Holds four int constants. GvrDialogTheme is set in the static initializer, so unlike the other
 * three it is not inlined into callers.
 */
package unnamed;

public final class ThemeIds {
    public static final int GvrDialogTheme;
    public static final int NoSystemUI = 2131820772;
    public static final int UiButton = 2131820960;
    public static final int VrActivityTheme = 2131820961;

    static {
        GvrDialogTheme = 2131820771;
    }
}
