package unnamed;

import java.util.Iterator;

/**
 * Represents a {@linkplain java.lang.Iterable} for which each {@linkplain Iterator} is filtered using a
 * {@linkplain Predicate2}.
 *
 * @param <E> The type of elements contained.
 */
public final class FilteredIterable<E> extends IterableView<E> {
    /**
     * The source {@linkplain Iterable}.
     */
    public final Iterable<E> source;

    /**
     * The {@linkplain Predicate2} to use.
     */
    public final Predicate2<? super E> predicate;

    /**
     * Creates a new instance of {@linkplain FilteredIterable}.
     *
     * @param source    The source {@linkplain Iterable}.
     * @param predicate The {@linkplain Predicate2} to use.
     */
    public FilteredIterable(final Iterable<E> source, final Predicate2<? super E> predicate) {
        // Nothing is wrapped, so iterable() returns this and iteration goes through the filtering
        // iterator() below.
        super();
        this.source = source;
        this.predicate = predicate;
    }

    @Override
    public Iterator<E> iterator() {
        // Each call filters a fresh source iterator. A null source or predicate fails only here.
        return Iterators.filter(this.source.iterator(), this.predicate);
    }

}
