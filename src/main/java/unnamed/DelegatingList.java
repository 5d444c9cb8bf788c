/*
 * Presents an immutable list that reads its elements from a delegate list but reports a separate
 * collection as its base.
 */
package unnamed;

public class DelegatingList<E> extends ForwardingImmutableList<E> {
  public final ImmutableCollection<E> base;
  public final ImmutableList<? extends E> delegate;

  public DelegatingList(ImmutableCollection<E> base, ImmutableList<? extends E> delegate) {
    this.base = base;
    this.delegate = delegate;
  }

  @Override public ImmutableCollection<E> getBase() {
    return base;
  }

  @Override public E get(int index) {
    return delegate.get(index);
  }

  @Override public ImmutableListIterator<E> listIterator(int index) {
    // The cast is unchecked. It holds for reading, since a read-only iterator over ? extends E
    // only yields elements that are E.
    return (ImmutableListIterator<E>) delegate.listIterator(index);
  }

  @Override public int copyIntoArray(Object[] dst, int offset) {
    return delegate.copyIntoArray(dst, offset);
  }

  public DelegatingList(ImmutableCollection<E> base, Object[] elements) {
    // Passing elements.length as the prefix length copies the entire array into the delegate.
    this(base, ImmutableList.<E>copyOfPrefix(elements, elements.length));
  }
}
