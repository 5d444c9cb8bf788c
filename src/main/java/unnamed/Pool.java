package unnamed;

/** A pool of reusable instances. */
public interface Pool<T> {

    T acquire();

    /**
     * The boolean reports whether the pool took the instance back.
     */
    boolean release(T instance);
}
