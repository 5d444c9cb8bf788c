/*
 * Holds a set of objects without keeping them alive: an entry disappears once its object is
 * garbage collected.
 */
package unnamed;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class ObjectRegistry {
    /**
     * Backed by a WeakHashMap, so membership uses equals and hashCode and the set is not
     * synchronized.
     */
    public final Set<Object> references = Collections.newSetFromMap(new WeakHashMap<>());
}
