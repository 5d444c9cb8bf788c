/*
 * Two search modes: by inventory or by radius.
 */
package unnamed;

public enum SearchMode {
    INVENTORY, RADIUS
}
