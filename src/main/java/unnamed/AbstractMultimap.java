/*
 * Base for multimaps that build their map view and key-set view lazily through the abstract
 * factory methods and cache each one after first use. Equality, hash code and string form all come
 * from the map view. So any two multimaps whose key-to-collection maps are equal compare equal.
 */
package unnamed;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

public abstract class AbstractMultimap<K, V> implements Multimap<K, V> {
    /**
     * Null until the first asMap call fills it; transient, so it is never serialized and gets
     * rebuilt on demand.
     */
    public transient Map<K, Collection<V>> asMap;
    public transient Set<K> keySet;

    public abstract Map<K, Collection<V>> createAsMap();

    public abstract Set<K> createKeySet();

    @Override // unnamed.Multimap
    public Map<K, Collection<V>> asMap() {
        Map<K, Collection<V>> map = this.asMap;
        if (map != null) {
            return map;
        }
        Map<K, Collection<V>> createAsMap = createAsMap();
        this.asMap = createAsMap;
        return createAsMap;
    }

    public Set<K> keySet() {
        Set<K> set = this.keySet;
        if (set != null) {
            return set;
        }
        Set<K> createKeySet = createKeySet();
        this.keySet = createKeySet;
        return createKeySet;
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof Multimap) {
            return asMap().equals(((Multimap) obj).asMap());
        }
        return false;
    }

    public int hashCode() {
        return asMap().hashCode();
    }

    public String toString() {
        return asMap().toString();
    }
}
