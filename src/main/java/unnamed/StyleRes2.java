/*
 * Re-exports two text style ids from the generated R class.
 */
package unnamed;

/** Style resource ids. */
public final class StyleRes2 {
    public static final int header_3 = R.style.header_3;
    public static final int item_text = R.style.item_text;
}
