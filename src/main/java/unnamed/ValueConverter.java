package unnamed;

/** Converts a mapped value of type A to the persisted type B and back. */
public interface ValueConverter<A, B> extends PersistedTypeConverter<A, B> {
}
