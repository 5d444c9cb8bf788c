/*
 * Three drawable ids kept as int constants: a vertical divider and the minus and plus icons.
 */
package unnamed;

/** Drawable resource ids. */
public final class IconRes {
    public static final int consolidated_vertical_divider = 2131230874;
    public static final int minus = 2131231017;
    public static final int plus = 2131231081;
}
