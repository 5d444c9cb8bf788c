/*
 * Orders incentive terms for a list: inventory lists sort on a precomputed inventory key chosen by
 * direction, other lists on price or distance. Any direction other than HIGH_TO_LOW sorts
 * ascending.
 */
package unnamed;

import java.util.Comparator;

public class SortComparator implements Comparator {
    public ListType category;
    public SortDirection order;
    public SortField sortBy;

    public SortComparator(ListType sortCategory, SortField sortField, SortDirection sortOrder) {
        this.category = sortCategory;
        this.order = sortOrder;
        this.sortBy = sortField;
    }

    @Override // java.util.Comparator
    public int compare(Object obj, Object obj2) {
        IncentiveTerms incentiveTerms = (IncentiveTerms) obj;
        IncentiveTerms incentiveTerms2 = (IncentiveTerms) obj2;
        if (this.category != ListType.INVENTORY) {
            // Any sort field other than PRICE falls back to distance.
            if (this.sortBy == SortField.PRICE) {
                if (this.order == SortDirection.HIGH_TO_LOW) {
                    // Returns are flipped for descending order: priceSort 10 against 20 gives 1,
                    // so the 20 entry sorts first.
                    if (incentiveTerms.priceSort < incentiveTerms2.priceSort) {
                        return 1;
                    }
                    return incentiveTerms.priceSort > incentiveTerms2.priceSort ? -1 : 0;
                }
                if (incentiveTerms.priceSort > incentiveTerms2.priceSort) {
                    return 1;
                }
                // Equal keys give 0, so a stable sort keeps their existing order.
                return incentiveTerms.priceSort < incentiveTerms2.priceSort ? -1 : 0;
            }
            if (this.order == SortDirection.HIGH_TO_LOW) {
                if (incentiveTerms.distanceSort < incentiveTerms2.distanceSort) {
                    return 1;
                }
                return incentiveTerms.distanceSort > incentiveTerms2.distanceSort ? -1 : 0;
            }
            if (incentiveTerms.distanceSort > incentiveTerms2.distanceSort) {
                return 1;
            }
            return incentiveTerms.distanceSort < incentiveTerms2.distanceSort ? -1 : 0;
        }
        // Inventory ordering ignores the sort field; both directions compare ascending, using a
        // separate key for each direction.
        if (this.order == SortDirection.HIGH_TO_LOW) {
            if (incentiveTerms.inventorySortHighToLow > incentiveTerms2.inventorySortHighToLow) {
                return 1;
            }
            return incentiveTerms.inventorySortHighToLow < incentiveTerms2.inventorySortHighToLow ? -1 : 0;
        }
        if (incentiveTerms.inventorySortLowToHigh > incentiveTerms2.inventorySortLowToHigh) {
            return 1;
        }
        return incentiveTerms.inventorySortLowToHigh < incentiveTerms2.inventorySortLowToHigh ? -1 : 0;
    }
}
