package unnamed;

import android.content.Context;

/** Keeps the first value a loader gives and returns it on later calls. */
public class ValueCache<T> {
    public T value;

    /**
     * Synchronized so that concurrent first calls load only once. A null result is not kept, so
     * the loader runs again on the next call. An exception from the loader passes through and
     * nothing is cached.
     */
    public synchronized T get(Context context, ValueLoader<T> loader) throws Exception {
        if (this.value == null) {
            this.value = loader.load(context);
        }
        return this.value;
    }
}
