/*
 * Orders Map.Entry objects by the int value of their Number values, so a sort with it puts entries
 * in ascending value order.
 */
package unnamed;

import java.util.Comparator;
import java.util.Map;

public class EntryValueComparator implements Comparator {
    public EntryValueComparator(AppPreferences appPreferences) {
    }

    @Override
    public int compare(Object entry1, Object entry2) {
        Map.Entry e0 = (Map.Entry) entry1;
        Map.Entry e1 = (Map.Entry) entry2;
        Number d0 = (Number) e0.getValue();
        Number d1 = (Number) e1.getValue();
        // Values are compared after intValue truncation, so values 2.3 and 2.9 both become 2 and
        // return 0.
        return d0.intValue() > d1.intValue() ? 1 : (d0.intValue() == d1.intValue() ? 0 : -1);
    }
}
