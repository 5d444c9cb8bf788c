/*
 * Stores values per class in separate buckets. Each bucket is a HashMap from key to a KeyReference
 * registered with that bucket's own ReferenceQueue. Every public method locks on the entries map.
 * put and get first purge entries whose values were collected, so stale keys disappear lazily on
 * later access rather than at collection time.
 */
package unnamed;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * Per-type cache whose values are only weakly reachable. An entry is dropped
 * once its value has been garbage collected.
 */
public class WeakReferenceMap implements MapCache {
    /**
     * Maps each class to its bucket; a class gets a bucket on its first put.
     */
    public final Map<Class<?>, ReferenceBucket<?>> entries;

    public WeakReferenceMap() {
        this.entries = new HashMap<>();
    }

    @Override
    public <T> void put(Class<T> type, Object key, T value) {
        // Only put rejects a null type; with a null type, get returns null and remove does
        // nothing, because neither finds a bucket.
        if (type == null) {
            throw new NullPointerException();
        }
        synchronized (this.entries) {
            ReferenceBucket<T> rb = (ReferenceBucket) this.entries.get(type);
            if (rb == null) {
                rb = new ReferenceBucket<T>();
                this.entries.put(type, rb);
            }
            rb.expungeStaleEntries();
            // A later put with an equal key replaces the earlier reference. A null key or value
            // throws inside KeyReference, after the bucket may already have been created.
            rb.put(key, new KeyReference<>(key, value, rb.queue));
        }
    }

    @Override
    public <T> T get(Class<T> type, Object key) {
        synchronized (this.entries) {
            ReferenceBucket<T> rb = (ReferenceBucket) this.entries.get(type);
            if (rb == null) {
                return null;
            }
            rb.expungeStaleEntries();
            Reference<T> r = rb.get(key);
            if (r == null) {
                return null;
            }
            // A value that has been collected but not yet expunged yields null, because r.get() is
            // null and type.cast(null) returns null.
            return type.cast(r.get());
        }
    }

    @Override
    public void clear() {
        synchronized (this.entries) {
            // Drops every bucket along with its queue.
            this.entries.clear();
        }
    }

    @Override
    public void remove(Class<?> type, Object key) {
        synchronized (this.entries) {
            ReferenceBucket<?> rb = this.entries.get(type);
            if (rb != null) {
                // Unlike put and get, remove does not purge stale entries first.
                rb.remove(key);
            }
        }
    }

    /**
     * Keeps the key so that a cleared reference taken from the queue can still find its map entry.
     */
    public static class KeyReference<S> extends WeakReference<S> {
        public final Object key;

        public KeyReference(Object key, S referent, ReferenceQueue<S> queue) {
            super(referent, queue);
            if (key == null) {
                throw new NullPointerException();
            }
            if (referent == null) {
                throw new NullPointerException();
            }
            this.key = key;
        }
    }

    public static class ReferenceBucket<T> extends HashMap<Object, Reference<T>> {
        public final ReferenceQueue<T> queue = new ReferenceQueue<>();

        /**
         * Drains the queue and removes the entry under each polled reference's key, returning as
         * soon as poll yields null.
         */
        public final void expungeStaleEntries() {
            while (true) {
                Reference<? extends T> reference = queue.poll();
                if (reference != null) {
                    if (reference.get() == null) {
                        remove(((KeyReference) reference).key);
                    }
                } else {
                    return;
                }
            }
        }
    }
}
