package unnamed;

/**
 * Marker interface whose type parameter must be comparable to itself or to a supertype.
 */
public interface SortedValue<T extends Comparable<? super T>> {

}
