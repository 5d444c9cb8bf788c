package unnamed;

/** A named, typed operand of a query (a column, alias or function). */
public interface QueryParameter<V> {

    String getName();

    /**
     * The Java class of the values this operand yields.
     */
    Class<V> getType();
}
