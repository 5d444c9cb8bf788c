package unnamed;

/** A query operand that may carry an alias. */
public interface AliasedKey<T> {

    /**
     * The alias this operand carries.
     */
    String getAlias();
}
