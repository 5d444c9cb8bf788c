/*
 * Re-exports one styleable array and two attribute indices from the generated R class.
 */
package unnamed;

/** Styleable attribute arrays and indices. */
public final class StyleableResources {
    /**
     * The field name drops the New suffix but holds the StickyScrollViewNew array, so the two
     * indices below apply to it.
     */
    public static final int[] StickyScrollView = R.styleable.StickyScrollViewNew;
    public static final int StickyScrollViewNew_stuckShadowDrawable = R.styleable.StickyScrollViewNew_stuckShadowDrawable;
    public static final int StickyScrollViewNew_stuckShadowHeight = R.styleable.StickyScrollViewNew_stuckShadowHeight;
}
