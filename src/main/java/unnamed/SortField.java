/*
 * The fields an inventory sort can order by; the sort spinner uses PRICE.
 */
package unnamed;

public enum SortField {
    PRICE, DISTANCE
}
