package unnamed;

import java.util.Comparator;

/**
 * Compares IncentiveTerms; any other type throws ClassCastException. Equal keys return 0.
 */
public class SortComparator implements Comparator {
    public SortCategory category;
    public SortOrder order;
    public SortField sortBy;

    public SortComparator(SortCategory sortCategory, SortField sortField, SortOrder sortOrder) {
        this.category = sortCategory;
        this.order = sortOrder;
        this.sortBy = sortField;
    }

    @Override // java.util.Comparator
    public int compare(Object obj, Object obj2) {
        IncentiveTerms incentiveTerms = (IncentiveTerms) obj;
        IncentiveTerms incentiveTerms2 = (IncentiveTerms) obj2;
        // Outside INVENTORY, sortBy picks price or sortValue, and HIGH_TO_LOW reverses the order.
        // For example, prices 20 and 10 give -1, so 20 sorts first.
        if (this.category != SortCategory.INVENTORY) {
            if (this.sortBy == SortField.PRICE) {
                if (this.order == SortOrder.HIGH_TO_LOW) {
                    if (incentiveTerms.price < incentiveTerms2.price) {
                        return 1;
                    }
                    return incentiveTerms.price > incentiveTerms2.price ? -1 : 0;
                }
                if (incentiveTerms.price > incentiveTerms2.price) {
                    return 1;
                }
                return incentiveTerms.price < incentiveTerms2.price ? -1 : 0;
            }
            if (this.order == SortOrder.HIGH_TO_LOW) {
                if (incentiveTerms.sortValue < incentiveTerms2.sortValue) {
                    return 1;
                }
                return incentiveTerms.sortValue > incentiveTerms2.sortValue ? -1 : 0;
            }
            if (incentiveTerms.sortValue > incentiveTerms2.sortValue) {
                return 1;
            }
            return incentiveTerms.sortValue < incentiveTerms2.sortValue ? -1 : 0;
        }
        // INVENTORY ignores sortBy. Each order has its own precomputed key, and both keys compare
        // ascending.
        if (this.order == SortOrder.HIGH_TO_LOW) {
            if (incentiveTerms.inventoryHighToLowValue > incentiveTerms2.inventoryHighToLowValue) {
                return 1;
            }
            return incentiveTerms.inventoryHighToLowValue < incentiveTerms2.inventoryHighToLowValue ? -1 : 0;
        }
        if (incentiveTerms.inventoryLowToHighValue > incentiveTerms2.inventoryLowToHighValue) {
            return 1;
        }
        return incentiveTerms.inventoryLowToHighValue < incentiveTerms2.inventoryLowToHighValue ? -1 : 0;
    }
}
