package unnamed;

/** Marker of a source of values of type T. */
public interface TypedSource<T> {
}
