/*
 * A subtype of TypedSource that adds no methods of its own.
 */
package unnamed;

public interface TypedCallback2<T> extends TypedSource<T> {
}
