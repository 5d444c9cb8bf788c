/*
 * Re-exports the seekBarStyle theme attribute id from the generated R class.
 */
package unnamed;

/** Attribute ids. */
public final class StyleAttrs {
    public static final int seekBarStyle = R.attr.seekBarStyle;
}
