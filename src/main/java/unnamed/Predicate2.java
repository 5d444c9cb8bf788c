package unnamed;

/** Tells whether an element is kept. */
public interface Predicate2<T> {
    /**
     * True keeps the element, false drops it.
     */
    boolean apply(T input);
}
