/*
 * Map from int keys to objects, kept as two parallel arrays sorted by key and searched by binary
 * search. Removal only marks a slot with the DELETED sentinel and sets garbage. compact squeezes
 * those slots out later, and keyAt, valueAt and size compact first so that indices count only live
 * entries. put shifts entries to insert in order, reusing a deleted slot or growing the arrays
 * when full, while append adds a key larger than the last at the end without shifting.
 */
package unnamed;

public class SparseObjectArray<E> implements Cloneable {
    /**
     * Sentinel for removed slots, compared by identity.
     */
    public static final Object DELETED = new Object();
    public boolean garbage = false;
    /**
     * Only the first count entries are in use, and their keys are in ascending order.
     */
    public int[] keys;
    public Object[] values;
    public int count;

    public SparseObjectArray() {
        this(10);
    }

    public E get(int key) {
        return getOrDefault(key, null);
    }

    @SuppressWarnings("unchecked")
    public E getOrDefault(int key, E valueIfKeyNotFound) {
        int i = ArrayUtils.binarySearchInts(keys, count, key);

        // A deleted slot counts as absent.
        if (i < 0 || values[i] == DELETED) {
            return valueIfKeyNotFound;
        } else {
            return (E) values[i];
        }
    }

    public void remove(int key) {
        int i = ArrayUtils.binarySearchInts(keys, count, key);

        if (i >= 0) {
            // Only marks the slot; the arrays keep their size until compact runs.
            if (values[i] != DELETED) {
                values[i] = DELETED;
                garbage = true;
            }
        }
    }

    @SuppressWarnings("unchecked")
    public E valueAt(int index) {
        if (garbage) {
            compact();
        }

        return (E) values[index];
    }

    @Override
    public String toString() {
        if (size() <= 0) {
            return "{}";
        }

        StringBuilder buffer = new StringBuilder(count * 28);
        buffer.append('{');
        for (int i=0; i<count; i++) {
            if (i > 0) {
                buffer.append(", ");
            }
            int key = keyAt(i);
            buffer.append(key);
            buffer.append('=');
            Object value = valueAt(i);
            // A map stored as its own value prints as "(this Map)" instead of recursing.
            if (value != this) {
                buffer.append(value);
            } else {
                buffer.append("(this Map)");
            }
        }
        buffer.append('}');
        return buffer.toString();
    }

    public SparseObjectArray(int initialCapacity) {
        // A zero capacity uses the shared empty arrays, so the first insertion allocates.
        if (initialCapacity == 0) {
            keys = ArrayUtils.EMPTY_INTS;
            values = ArrayUtils.EMPTY_OBJECTS;
        } else {
            initialCapacity = ArrayUtils.idealIntArraySize(initialCapacity);
            keys = new int[initialCapacity];
            values = new Object[initialCapacity];
        }
        count = 0;
    }

    // Drops the entries marked as deleted and closes the gaps.
    public final void compact() {
        int n = count;
        int[] keys = this.keys;
        Object[] values = this.values;
        int o = 0;

        for (int i = 0; i < n; i++) {
            Object val = values[i];

            if (val != DELETED) {
                if (i != o) {
                    keys[o] = keys[i];
                    values[o] = val;
                    // Clearing the vacated slot drops the stale reference.
                    values[i] = null;
                }

                o++;
            }
        }

        garbage = false;
        count = o;
    }

    @Override
    @SuppressWarnings("unchecked")
    public SparseObjectArray<E> clone() {
        SparseObjectArray<E> clone = null;
        try {
            clone = (SparseObjectArray<E>) super.clone();
            // The arrays are copied so the clone can change independently; the stored values
            // themselves are shared.
            clone.keys = keys.clone();
            clone.values = values.clone();
        } catch (CloneNotSupportedException cnse) {
            throw new AssertionError(cnse);
        }
        return clone;
    }

    public int size() {
        if (garbage) {
            compact();
        }

        return count;
    }

    public void put(int key, E value) {
        int i = ArrayUtils.binarySearchInts(keys, count, key);

        if (i >= 0) {
            values[i] = value;
        } else {
            // A negative search result is the complement of the insertion index that keeps the
            // keys sorted.
            i = ~i;

            // For example, with keys 2, 5, 9 and 5 deleted, put(4) lands on index 1 and reuses
            // that slot in place.
            if (i < count && values[i] == DELETED) {
                keys[i] = key;
                values[i] = value;
                return;
            }

            // Compacting shifts indices, so the insertion point is searched again.
            if (garbage && count >= keys.length) {
                compact();

                i = ~ArrayUtils.binarySearchInts(keys, count, key);
            }

            if (count >= keys.length) {
                int n = ArrayUtils.idealIntArraySize(count + 1);

                int[] nkeys = new int[n];
                Object[] nvalues = new Object[n];

                System.arraycopy(keys, 0, nkeys, 0, keys.length);
                System.arraycopy(values, 0, nvalues, 0, values.length);

                keys = nkeys;
                values = nvalues;
            }

            // Entries from i onward move one place right to open slot i.
            if (count - i != 0) {
                System.arraycopy(keys, i, keys, i + 1, count - i);
                System.arraycopy(values, i, values, i + 1, count - i);
            }

            keys[i] = key;
            values[i] = value;
            count++;
        }
    }

    public int keyAt(int index) {
        if (garbage) {
            compact();
        }

        return keys[index];
    }

    public void append(int key, E value) {
        // A key not above the last stored key goes through put to keep the order.
        if (count != 0 && key <= keys[count - 1]) {
            put(key, value);
            return;
        }

        if (garbage && count >= keys.length) {
            compact();
        }

        int pos = count;
        if (pos >= keys.length) {
            int n = ArrayUtils.idealIntArraySize(pos + 1);

            int[] nkeys = new int[n];
            Object[] nvalues = new Object[n];

            System.arraycopy(keys, 0, nkeys, 0, keys.length);
            System.arraycopy(values, 0, nvalues, 0, values.length);

            keys = nkeys;
            values = nvalues;
        }

        keys[pos] = key;
        values[pos] = value;
        count = pos + 1;
    }
}
