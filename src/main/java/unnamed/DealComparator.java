package unnamed;

import com.gm.dsa.core.sdk.models.ComparableIncentive;

import java.util.Comparator;

/**
 * Orders the deals of a {@link DealsModel} by their top-of-the-deal cash, highest first.
 */
public class DealComparator implements Comparator<ComparableIncentive> {

    /**
     * The model is not kept. Ordering depends only on the incentives.
     */
    public DealComparator(DealsModel model) {
    }

    @Override
    public int compare(ComparableIncentive a, ComparableIncentive b) {
        // b is compared to a for descending order, e.g. 500 sorts before 200.
        return b.getComparableCash().compareTo(a.getComparableCash());
    }
}
