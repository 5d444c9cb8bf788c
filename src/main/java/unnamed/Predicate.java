package unnamed;

public interface Predicate<T> {
    /** Tests the given input. */
    boolean apply(T input);

    /**
     * Redeclared only to document the contract; implementing classes still inherit Object.equals.
     */
    @Override
    boolean equals(Object object);
}
