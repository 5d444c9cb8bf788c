/*
 * Supplies a TypedProvider for element type E, selected by a class argument.
 */
package unnamed;

public interface TypedProviderFactory<E> {
    <J> TypedProvider<E> getProviderFor(Class<J> type);
}
