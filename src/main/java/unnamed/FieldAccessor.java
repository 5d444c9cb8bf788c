package unnamed;

/** Reads and writes one property of an entity. */
public interface FieldAccessor<E, V> {
}
