/*
 * The two sort directions; position 0 of the inventory spinner is LOW_TO_HIGH.
 */
package unnamed;

public enum SortDirection {
    LOW_TO_HIGH, HIGH_TO_LOW
}
