package unnamed;

/** Supplies a value. */
public interface Supplier<T> {

    /**
     * Takes no arguments. Whether it returns a new value, a shared one or null is left to each
     * implementation.
     */
    T get();
}
