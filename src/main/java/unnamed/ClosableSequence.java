package unnamed;

import java.util.Collection;
import java.util.List;
import java.util.NoSuchElementException;

/**
 * A {@link Iterable} that needs to be closed.
 *
 * @param <E> the type of elements returned by this sequence's {@link Iterator}
 */
public interface ClosableSequence<E> extends ElementIterable<E>, AutoCloseable {

    /**
     * Closes this sequence.
     *
     */
    @Override
    void close();

    /**
     * Returns an iterator that closes the sequence.
     */
    ClosingIterator<E> closingIterator();

    /**
     * Collects all the elements from this sequence and appends them to a {@code destination} collection.

     * @param destination sink where gathered elements are saved.
     */
    <C extends Collection<E>> C collectInto(final C destination);

    /**
     * Returns a {@link List} containing all the elements from this sequence.

     * @return a list
     */
    List<E> toList();

    /**
     * Returns the last element in the sequence.
     *
     * @return the last element
     */

    E last();

    /**
     * Returns the first element in the sequence.
     *
     * @return the first element

     * @throws NoSuchElementException if the sequence is empty.
     */

    E first() throws NoSuchElementException;

}
