package unnamed;

/**
 * Marks a screen that receives the clicks of its list rows (customer search details, compare).
 */
public interface ClickListener {
}
