package unnamed;

/**
 * Filter of the locate inventory tab, edited in LocateFilterDialogFragment.
 */
public class InventoryFilterState {
    public boolean includeColor;
    public boolean includePartners;
    /**
     * Null until set; the two booleans start false.
     */
    public SortDirection sortDirection;
}
