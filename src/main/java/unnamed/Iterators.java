/*
 * Two iterator helpers: one joins an iterator's elements into a bracketed, comma-separated string;
 * the other wraps an iterator lazily so that only the elements a predicate accepts come out,
 * pulling from the source only when hasNext or next is called.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** Iterator helpers for IterableView and FilteredIterable. */
public final class Iterators {

    /** The elements as "[a, b, c]". */
    public static String toString(Iterator<?> iterator) {
        // Uses each element's toString; an empty iterator gives "[]" and one with 1, 2 gives "[1,
        // 2]".
        StringBuilder sb = new StringBuilder("[");
        boolean first = true;
        while (iterator.hasNext()) {
            if (!first) {
                sb.append(", ");
            }
            first = false;
            sb.append(iterator.next());
        }
        return sb.append(']').toString();
    }

    /** The elements of the iterator that the predicate keeps, in order. */
    public static <T> Iterator<T> filter(final Iterator<T> unfiltered, final Predicate2<? super T> predicate) {
        // Nothing is read until hasNext or next is called, and each source element is read at most
        // once.
        return new Iterator<T>() {
            T next;
            boolean ready;

            @Override
            public boolean hasNext() {
                // The ready flag keeps a found element, so repeated hasNext calls do not skip
                // elements; with [1, 2, 3, 4] and an even test, it yields 2 then 4.
                while (!ready && unfiltered.hasNext()) {
                    T element = unfiltered.next();
                    if (predicate.apply(element)) {
                        next = element;
                        ready = true;
                    }
                }
                return ready;
            }

            @Override
            public T next() {
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                ready = false;
                T element = next;
                // Drops the iterator's reference to the element it has just handed out.
                next = null;
                return element;
            }
        };
    }
}
