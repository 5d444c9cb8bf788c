/*
 * Receives the inventory filter once it has been edited.
 */
package unnamed;

public interface InventoryFilterHost {
    void applyInventoryFilter(InventoryFilterState filter);
}
