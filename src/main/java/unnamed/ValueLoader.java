package unnamed;

import android.content.Context;

/** Loads a value from the context. */
public interface ValueLoader<T> {
    /**
     * Whatever this throws reaches the caller of ValueCache.get, and nothing is cached.
     */
    T load(Context context) throws Exception;
}
