/*
 * Abstract multimap whose overrides each delegate to AbstractMultiMap. The only added behavior is
 * that get narrows the value collection to Set, so the backing map's collections must be Sets.
 */
package unnamed;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

/** Set-backed implementation of {@link MultiMap} */
public abstract class SetValuedMultimap<K, V> extends AbstractMultiMap<K, V> implements MultiMap<K, V> {
    public static final long serialVersionUID = 7431625294878419160L;

    public SetValuedMultimap(Map<K, Collection<V>> map) {
        super(map);
    }

    @Override
    public Map<K, Collection<V>> asMap() {
        return super.asMap();
    }

    @Override
    public boolean equals(Object obj) {
        return super.equals(obj);
    }

    @Override
    public boolean put(K key, V value) {
        return super.put(key, value);
    }

    @Override
    public Set<V> get(K key) {
        // The cast is checked at run time against Set, so a non-Set collection from the parent
        // throws ClassCastException here; a null from the parent passes through.
        return (Set<V>) super.get(key);
    }
}
