/*
 * Declares ascending and descending ordering by a Bifunctor, each returning Q.
 */
package unnamed;

public interface Recursive<Q> {
    public abstract <E> Q ascendingBy(Bifunctor<E, ?> bifunctor);

    public abstract <E> Q descendingBy(Bifunctor<E, ?> bifunctor);
}
