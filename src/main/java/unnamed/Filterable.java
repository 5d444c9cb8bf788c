/*
 * Declares filter, which takes a LimitNode query over E and returns an E.
 */
package unnamed;

public interface Filterable<E> {
    public E filter(LimitNode<E> query);
}
