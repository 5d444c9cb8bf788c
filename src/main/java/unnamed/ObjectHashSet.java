/*
 * A set of non-null objects stored directly in keys, a power-of-two array in which null marks an
 * empty slot. add hashes the value with mix, masks the result to a slot, and steps forward until
 * it meets the value or an empty slot. It calls rehash once size reaches maxSize. removeEntry lets
 * a caller that has already found a slot delete that entry. It then shifts later entries of the
 * run back so that lookups still reach them.
 */
package unnamed;

/** An open-addressing hash set (linear probing, power-of-two table) whose table is open to its users. */
public final class ObjectHashSet<T> {

    private static final int INT_PHI = 0x9E3779B9;

    public final float loadFactor = 0.75f;
    public int mask;
    public int size;
    public int maxSize;
    public Object[] keys;

    public ObjectHashSet() {
        int c = 16;
        mask = c - 1;
        // With 16 slots and a 0.75 load factor, maxSize is 12, so the twelfth add doubles the
        // table.
        maxSize = (int) (loadFactor * c);
        keys = new Object[c];
    }

    public boolean add(T value) {
        final Object[] a = keys;
        final int m = mask;
        // The value must not be null, since its hashCode is called here.
        int pos = mix(value.hashCode()) & m;
        Object curr = a[pos];
        if (curr != null) {
            if (curr.equals(value)) {
                return false;
            }
            for (;;) {
                pos = (pos + 1) & m;
                curr = a[pos];
                if (curr == null) {
                    break;
                }
                if (curr.equals(value)) {
                    return false;
                }
            }
        }
        a[pos] = value;
        if (++size >= maxSize) {
            rehash();
        }
        return true;
    }

    /** Removes the entry at pos and moves later entries of its probe run back. */
    public boolean removeEntry(int pos, Object[] a, int m) {
        size--;
        int last;
        int slot;
        Object curr;
        for (;;) {
            last = pos;
            pos = (pos + 1) & m;
            for (;;) {
                curr = a[pos];
                if (curr == null) {
                    a[last] = null;
                    return true;
                }
                slot = mix(curr.hashCode()) & m;
                // Tests whether the entry at pos may move back to last: it may unless its home
                // slot lies cyclically in (last, pos]. For example, with last 5 and pos 7, a home
                // slot of 3 moves the entry, while a home slot of 6 leaves it in place.
                if (last <= pos ? last >= slot || slot > pos : last >= slot && slot > pos) {
                    break;
                }
                pos = (pos + 1) & m;
            }
            a[last] = curr;
        }
    }

    private void rehash() {
        Object[] a = keys;
        int i = a.length;
        int newCap = i << 1;
        int m = newCap - 1;
        Object[] b = new Object[newCap];
        // Runs once per stored entry, scanning the old table from the top down and skipping empty
        // slots; entries are already distinct, so no equality checks are needed.
        for (int j = size; j-- != 0; ) {
            while (a[--i] == null) { }
            int pos = mix(a[i].hashCode()) & m;
            if (b[pos] != null) {
                for (;;) {
                    pos = (pos + 1) & m;
                    if (b[pos] == null) {
                        break;
                    }
                }
            }
            b[pos] = a[i];
        }
        mask = m;
        maxSize = (int) (newCap * loadFactor);
        keys = b;
    }

    public static int mix(int x) {
        final int h = x * INT_PHI;
        // The multiply spreads the bits, and folding the high half into the low half lets the
        // mask, which keeps only the low bits, see them.
        return h ^ (h >>> 16);
    }
}
