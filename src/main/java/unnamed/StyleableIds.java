/*
 * Re-exports styleable arrays and the index constants that go with them from the generated R
 * class. Each array lists the attributes that a view reads from its XML. Each index gives the
 * position of one attribute's value in the typed array that results, so an index must be used with
 * the array named by its prefix.
 */
package unnamed;

/** Styleable attribute arrays and indices. */
public final class StyleableIds {
    public static final int[] ActionBarLayout = R.styleable.ActionBarLayout;
    public static final int ActionBarLayout_android_layout_gravity = R.styleable.ActionBarLayout_android_layout_gravity;
    public static final int[] ActionModeFrameLayout = R.styleable.ActionModeFrameLayout;
    public static final int ActionModeFrameLayout_overlayPosition = R.styleable.ActionModeFrameLayout_overlayPosition;
    public static final int[] CompoundButton = R.styleable.CompoundButton;
    public static final int CompoundButton_android_button = R.styleable.CompoundButton_android_button;
    public static final int CompoundButton_buttonTint = R.styleable.CompoundButton_buttonTint;
    public static final int CompoundButton_buttonTintMode = R.styleable.CompoundButton_buttonTintMode;
}
