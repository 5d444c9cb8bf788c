/*
 * Immutable key set that is a view over an ImmutableMap. Size, membership and iteration all go
 * straight to the map, and indexed access reads the key from the map's entry list. It serializes
 * as a small holder of the map, which resolves back to that map's own keySet when read in.
 */
package unnamed;

import java.io.Serializable;
import java.util.Iterator;
import java.util.Map;

public final class MapKeySet<K, V> extends ImmutableSet.Indexed<K> {
    public final ImmutableMap<K, V> map;

    public MapKeySet(ImmutableMap<K, V> map2) {
        this.map = map2;
    }

    @Override // unnamed.ImmutableCollection, unnamed.ImmutableSet.Indexed
    public boolean isPartialView() {
        return true;
    }

    public int size() {
        return this.map.size();
    }

    public Object writeReplace() {
        return new SerializedKeySet<>(this.map);
    }

    @Override // unnamed.ImmutableSet.Indexed
    public K get(int index) {
        // Index i gives the key of the i-th entry in the entry set's list, so key order follows
        // entry order.
        return (K) ((Map.Entry) this.map.entrySet().asList().get(index)).getKey();
    }

    public boolean contains(Object obj) {
        return this.map.containsKey(obj);
    }

    @Override // unnamed.ImmutableCollection, unnamed.ImmutableSet.Indexed
    public TypedIterator<K> typedIterator() {
        return this.map.keyIterator();
    }

    public TypedIterator<K> iterator() {
        return typedIterator();
    }

    public static class SerializedKeySet<K> implements Serializable {
        public static final long serialVersionUID = 0L;
        public final ImmutableMap<K, ?> map;

        public SerializedKeySet(ImmutableMap<K, ?> map2) {
            this.map = map2;
        }

        public Object readResolve() {
            return this.map.keySet();
        }
    }
}
