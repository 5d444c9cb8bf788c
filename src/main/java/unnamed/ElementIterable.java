/*
 * An Iterable subtype that adds no members of its own.
 */
package unnamed;

public interface ElementIterable<E> extends Iterable<E> {
}
