package unnamed;

/** Marks the constructor overload that callers of a helper use; carries nothing. */
public final class ConstructorMarker {

    /**
     * Private, so no instance can be made outside this class.
     */
    private ConstructorMarker() {}
}
