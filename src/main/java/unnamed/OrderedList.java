package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Items kept in the order they were added or moved to the end.
 */
public class OrderedList<T> {

    /**
     * Public, so whoever edits it keeps the add-or-move-to-end order.
     */
    public final List<T> items = new ArrayList<T>();

    /** A copy, safe to iterate while items change. */
    public List<T> toList() {
        return new ArrayList<T>(items);
    }
}
