/*
 * Presents a sorted set in reverse order by forwarding every query to the delegate with its
 * direction flipped. Ceiling maps to floor, higher to lower, head sets to tail sets, and ascending
 * iteration to descending. Reversing twice returns the delegate itself rather than a new wrapper.
 */
package unnamed;

import java.util.Iterator;

public class ReversedNavigableSet<E> extends SortedSetBase<E> {
	public final SortedSetBase<E> delegate;

	/**
	 * Creates a new instance that advances in the reverse direction.
	 *
	 * @param delegate a {@link SortedSetBase} to take the reverse of
	 */
	public ReversedNavigableSet(SortedSetBase<E> delegate) {
		// The delegate's comparator, reversed, so this view's comparator agrees with its iteration
		// order.
		super(ComparatorOrder.from(delegate.comparator()).reverse());
		this.delegate = delegate;
	}

	@Override
	public E ceiling(E e) {
		return delegate.floor(e);
	}

	@Override
	public boolean contains(Object o) {
		return delegate.contains(o);
	}

	@Override
	public SortedSetBase<E> createDescendingView() {
		// Reaching this throws AssertionError, since descendingSet below returns the delegate
		// directly.
		throw new AssertionError("should never be called");
	}

	@Override
	public E floor(E e) {
		return delegate.ceiling(e);
	}

	@Override
	public E higher(E e) {
		return delegate.lower(e);
	}

	@Override
	public SortedSetBase<E> createHeadSet(E toElement, boolean inclusive) {
		return delegate.tailSet(toElement, inclusive).descendingSet();
	}

	@Override
	public E lower(E e) {
		return delegate.higher(e);
	}

	@Override
	public int size() {
		return delegate.size();
	}

	@Override
	public SortedSetBase<E> createSubSet(
			E fromElement, boolean fromInclusive, E toElement, boolean toInclusive) {
		// The bounds swap because this view's lower bound is the delegate's upper one. A reversed
		// range from 8 down to 3 becomes the delegate's subSet from 3 to 8, which is then reversed
		// again.
		return delegate
				.subSet(toElement, toInclusive, fromElement, fromInclusive)
				.descendingSet();
	}

	@Override
	public SortedSetBase<E> createTailSet(E fromElement, boolean inclusive) {
		return delegate.headSet(fromElement, inclusive).descendingSet();
	}

	@Override
	public Iterator iterator() {
		return ascendingIterator();
	}

	@Override
	public boolean isPartialView() {
		return delegate.isPartialView();
	}

	@Override
	public int indexOf(Object o) {
		int index = delegate.indexOf(o);
		if (index == -1) {
			return index;
		} else {
			// Positions mirror around the ends: with size 5, delegate index 1 becomes 5 - 1 - 1 =
			// 3. A missing element keeps -1.
			return size() - 1 - index;
		}
	}

	@Override
	public TypedIterator<E> descendingIterator() {
		return delegate.ascendingIterator();
	}

	@Override
	public SortedSetBase<E> descendingSet() {
		return delegate;
	}

	@Override
	public TypedIterator<E> ascendingIterator() {
		return delegate.descendingIterator();
	}
}
