/*
 * Declares no members; it only merges six parent interfaces over one element type.
 */
package unnamed;

public interface CompositePropertyType<E> extends TypedElement<E>, TypedProviderFactory<E>,
        ProjectableCollection<E>, Provides<ElementSequence<E>>,
        Accepts<ElementGroup<E>>, ExtendedList<E> {
}
