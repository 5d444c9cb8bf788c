package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Items in least-recently-used order: the oldest first; callers move an item to the end when it is used.
 */
public class LruList<T> {

    /**
     * Index 0 holds the least recently used item; the list never reorders itself.
     */
    public final List<T> items = new ArrayList<T>();
}
