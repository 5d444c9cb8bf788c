/*
 * Result source and extended list that can also produce a projection of its elements.
 */
package unnamed;

public interface ProjectableCollection<E> extends ResultSource<E>, ExtendedList<E>
{
   <V> ProjectionResult<E> project(Bifunctor<V,?> projectionSpec);
}
