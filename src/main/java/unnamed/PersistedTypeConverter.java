package unnamed;

/** Converts a mapped value to its persisted form and back. */
public interface PersistedTypeConverter<A, B> {
    Class<A> getMappedType();

    Class<B> getPersistedType();

    Integer getPersistedSize();

    B convertToPersisted(A value);

    /**
     * type is the requested mapped class, which may be a subtype of A.
     */
    A convertToMapped(Class<? extends A> type, B value);
}
