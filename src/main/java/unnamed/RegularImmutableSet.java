/*
 * Immutable hash set that holds its elements twice. An ordered array serves indexed access, size
 * and copying, and an open-addressing table serves membership tests. The hash code is computed by
 * the caller and returned as given. A null table, as in EMPTY, makes contains return false and the
 * list view empty.
 */
package unnamed;

public final class RegularImmutableSet<E> extends ImmutableSet.Indexed<E> {
    public static final RegularImmutableSet<Object> EMPTY = new RegularImmutableSet<>(ArrayCopies.EMPTY_ARRAY, 0, null, 0);
    public final transient Object[] elements;
    public final transient int hashCode;
    /**
     * Each probe index is ANDed with this mask, so the mask must keep every index inside the
     * table.
     */
    public final transient int mask;
    public final transient Object[] table;

    public RegularImmutableSet(Object[] elements2, int hashCode2, Object[] table2, int mask2) {
        this.elements = elements2;
        this.table = table2;
        this.mask = mask2;
        this.hashCode = hashCode2;
    }

    public boolean contains(Object obj) {
        Object[] objArr = this.table;
        if (obj == null || objArr == null) {
            return false;
        }
        // Linear probing: start at the smeared hash, wrap with the mask and step by one until the
        // element or an empty slot is found. For example, with mask 7 and smeared hash 13 the
        // probes go to 5, 6, 7, 0. The table needs at least one null slot, or looking up a missing
        // element never ends.
        int i = ParcelReader.smear(obj.hashCode());
        while (true) {
            i &= this.mask;
            Object obj2 = objArr[i];
            if (obj2 == null) {
                return false;
            }
            if (obj2.equals(obj)) {
                return true;
            }
            i++;
        }
    }

    /**
     * A null table gives the shared empty list; otherwise the list view is backed by the element
     * array.
     */
    @Override // unnamed.ImmutableCollection, unnamed.ImmutableSet.Indexed
    public ImmutableList<E> createAsList() {
        if (this.table == null) {
            return ImmutableList.empty();
        }
        return new DelegatingList<>(this, this.elements);
    }

    @Override // unnamed.ImmutableSet.Indexed
    public E get(int i) {
        return (E) this.elements[i];
    }

    @Override // unnamed.ImmutableCollection, unnamed.ImmutableSet.Indexed
    public boolean isHashCodeFast() {
        return true;
    }

    @Override // unnamed.ImmutableCollection
    public int hashCode() {
        return this.hashCode;
    }

    public int size() {
        return this.elements.length;
    }

    /**
     * Returns the index just past the last copied element, so the caller can continue filling from
     * there.
     */
    @Override // unnamed.ImmutableSet.Indexed, unnamed.ImmutableCollection
    public int copyIntoArray(Object[] objArr, int i) {
        Object[] objArr2 = this.elements;
        System.arraycopy(objArr2, 0, objArr, i, objArr2.length);
        return i + this.elements.length;
    }

    @Override // unnamed.ImmutableCollection, unnamed.ImmutableSet.Indexed
    public boolean isPartialView() {
        return false;
    }
}
