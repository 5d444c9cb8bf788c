/*
 * Holds a single layout id mirrored from the same-named R.layout field.
 */
package unnamed;

/** Layout resource ids. */
public final class LayoutResources3 {
    public static final int business_hours_dialog = R.layout.business_hours_dialog;
}
