/*
 * Two list kinds, whose declaration order fixes ordinals 0 and 1.
 */
package unnamed;

public enum ListType {
    INVENTORY, RADIUS
}
