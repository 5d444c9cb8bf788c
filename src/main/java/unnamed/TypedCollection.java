/*
 * Extends ExtendedList without adding any members of its own.
 */
package unnamed;

public interface TypedCollection<E> extends ExtendedList<E> {

}
