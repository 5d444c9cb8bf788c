/*
 * Holds one layout id, read from the same-named R.layout field.
 */
package unnamed;

/** Layout resource ids. */
public final class LayoutResourceIds {
    public static final int business_card_preview = R.layout.business_card_preview;
}
