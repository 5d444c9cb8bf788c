package unnamed;

import java.util.Comparator;
import java.util.Map;

/**
 * Orders elements by their lookup result based on their lookup key, compared using a specified
 * Comparator.
 */
public final class ValueComparator extends Ordering {
    /**
     * Compares elements by their mapped values. A missing key gives null, which is passed on to
     * valueComparator.
     */
    public final Comparator valueComparator;
    public final Map valueMap;

    public ValueComparator(Comparator valueComparator, Map valueMap) {
        super();
        this.valueComparator = valueComparator;
        this.valueMap = valueMap;
    }

    @Override
    public int compare(Object left, Object right) {
        return valueComparator.compare(valueMap.get(left), valueMap.get(right));
    }
}
