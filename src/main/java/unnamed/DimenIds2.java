/*
 * Names the alignment marker's height resource.
 */
package unnamed;

/** Dimension resource ids. */
public final class DimenIds2 {
    public static final int alignment_marker_height = R.dimen.alignment_marker_height;
}
