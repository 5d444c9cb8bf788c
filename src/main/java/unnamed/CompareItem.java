package unnamed;

/**
 * A row or section of the vehicle compare table; its id keys the adapter's view cache.
 */
public interface CompareItem {
    /**
     * Two items with the same id share one cached view in the adapter.
     */
    int getID();
}
