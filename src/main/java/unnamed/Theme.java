package unnamed;

/**
 * The app's colour themes, one per brand plus the GM default; stored by name.
 */
public enum Theme {
    /**
     * Constant names are what gets stored, so renaming one orphans saved values.
     */
    GM, GMC, CHEVROLET, BUICK, CADILLAC
}
