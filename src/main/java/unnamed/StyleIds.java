/*
 * Re-exports two style ids from the generated R class.
 */
package unnamed;

/** Style resource ids. */
public final class StyleIds {
    public static final int dailog_fragment = R.style.dailog_fragment;
    public static final int experience_360_labels = R.style.experience_360_labels;
}
