package unnamed;

import java.util.Iterator;

public abstract class IterableView<E> implements Iterable<E> {
    /**
     * Absent when nothing is wrapped; then iterator() must be overridden.
     */
    public final Optional<Iterable<E>> iterableSupplier;

    /**
     * Returns the wrapped {@link Iterable}, or this object itself when nothing is wrapped.
     */
    public final Iterable<E> iterable() {
        // Example: a view wrapping list L iterates L; an unwrapped view iterates itself.
        return iterableSupplier.or(this);
    }

    public IterableView() {
        this.iterableSupplier = (Optional<Iterable<E>>) ((Optional<?>) Empty.ABSENT);
    }

    /**
     * Wraps the supplied {@link Iterable}; passing this object itself wraps nothing.
     */
    public IterableView(Iterable<E> iterable) {
        // Null is rejected, so "nothing wrapped" can only come from passing this.
        if (iterable == null) throw new NullPointerException();

        if (this == iterable) {
            iterable = null;
        }

        this.iterableSupplier = (iterable == null) ? (Optional<Iterable<E>>) Optional.<Iterable<E>>absent() : new ConstantIterable<>(iterable);
    }

    @Override
    public String toString() {
        return Iterators.toString(iterable().iterator());
    }

    /**
     * Returns a {@link IterableView} delegating to the supplied {@link Iterable}.
     */
    public static <E> IterableView<E> of(Iterable<E> iterable) {
        // An existing IterableView is returned as it is, not wrapped again.
        return (iterable instanceof IterableView) ? (IterableView<E>) iterable : new IterableView<E>(iterable) {
            @Override
            public Iterator<E> iterator() {
                return iterable.iterator();
            }
        };
    }
}
