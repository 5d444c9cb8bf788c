package unnamed;

import android.util.SparseArray;

/**
 * A cache of views by integer key; android.util.SparseArray does the work.
 */
public class SparseViewArray<V> extends SparseArray<V> {
}
