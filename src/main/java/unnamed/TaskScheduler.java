/*
 * Wraps the support library's DiffUtil so adapters compute list changes and apply them through one
 * entry point.
 */
package unnamed;

import android.support.v7.util.DiffUtil;

/**
 * List diffing for the adapters; the support library's DiffUtil does the work.
 */
public final class TaskScheduler {
    private TaskScheduler() {
    }

    /**
     * Only calculateDiff creates these, because the constructor is package-private.
     */
    public static class DiffResult {
        public final DiffUtil.DiffResult result;

        DiffResult(DiffUtil.DiffResult result) {
            this.result = result;
        }

        public void dispatchUpdatesTo(android.support.v7.widget.RecyclerView.Adapter adapter) {
            result.dispatchUpdatesTo(adapter);
        }
    }

    /**
     * Runs DiffUtil on the calling thread, so the time taken grows with the sizes of the two
     * lists.
     */
    public static DiffResult calculateDiff(DiffUtil.Callback callback) {
        return new DiffResult(DiffUtil.calculateDiff(callback));
    }
}
