package unnamed;

/** Marker of a provider of values of type E. */
public interface TypedProvider<E> {
}
