package unnamed;

import java.util.Comparator;

/**
 * A list that delegates to another list and looks up and orders its elements through a backing
 * {@link SortedSetBase}.
 */
public final class SortedSubsetList<E> extends DelegatingList<E>
    implements SortedIterable<E> {

  /**
   * Constructs a SortedSubsetList instance.
   *
   * @param base the backing sorted set
   * @param subset the list to delegate to
   */
  public SortedSubsetList(SortedSetBase<E> base,
      ImmutableList<E> subset) {
    super(base, subset);
  }

  @Override
  public ImmutableList<E> sliceView(
      int start,
      int end) {
    ImmutableList<E> slice = super.sliceView(start, end);
    // The slice is rewrapped with the same comparator so it stays a sorted list.
    return new SortedImmutableSet<E>(slice, comparator()).asImmutableList();
  }

  @Override
  public Comparator<? super E> comparator() {
    return getBase().comparator();
  }

  @Override
  public boolean contains(final Object o) {
    return indexOf(o) >= 0;
  }

  @Override
  public int indexOf(final Object o) {
    int i = getBase().indexOf(o);
    // The base gives a position; the element there must also be equal, otherwise -1.
    return (i >= 0 && get(i).equals(o)) ? i : -1;
  }

  @Override
  public int lastIndexOf(final Object o) {
    // Same as indexOf, since each element is treated as occurring at most once.
    return indexOf(o);
  }

  @Override
  @SuppressWarnings("unchecked")
  public SortedSetBase<E> getBase() {
    return (SortedSetBase<E>) base;
  }
}
