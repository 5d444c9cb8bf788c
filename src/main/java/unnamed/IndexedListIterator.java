package unnamed;

import java.util.NoSuchElementException;

/**
 * Skeletal list iterator across a fixed number of elements that may be
 * retrieved by position.
 */
public abstract class IndexedListIterator<E> extends ImmutableListIterator<E> {
  public final int size;
  /**
   * Cursor between elements, from 0 to size. next reads at index and then advances; previous steps
   * back and then reads. For size 3 at position 3, hasNext is false and previous returns get(2).
   */
  public int index;

  /**
   * Returns the element with the specified index. This method is called by
   * {@link #next()} and {@link #previous()}.
   */
  public abstract E get(int index);

  /**
   * Constructs an iterator across a sequence of the given size whose initial
   * position is at the specified position in the sequence.
   */
  public IndexedListIterator(int size, int position) {
    ParcelReader.checkPositionIndex(position, size);
    this.size = size;
    this.index = position;
  }

  @Override public final boolean hasNext() {
    return index < size;
  }

  @Override public final E next() {
    if (!hasNext()) {
      throw new NoSuchElementException();
    }
    return get(index++);
  }

  @Override public final int nextIndex() {
    return index;
  }

  @Override public final boolean hasPrevious() {
    return index > 0;
  }

  @Override public final E previous() {
    if (!hasPrevious()) {
      throw new NoSuchElementException();
    }
    return get(--index);
  }

  @Override public final int previousIndex() {
    return index - 1;
  }
}
