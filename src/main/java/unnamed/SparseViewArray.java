package unnamed;

import android.util.LongSparseArray;

/**
 * A cache of views by long key; android.util.LongSparseArray does the work.
 */
public class SparseViewArray<V> extends LongSparseArray<V> {
}
