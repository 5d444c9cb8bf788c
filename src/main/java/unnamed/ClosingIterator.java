package unnamed;

import java.util.Iterator;

/** An iterator over a resource that must be closed when iteration ends. */
public interface ClosingIterator<E> extends Iterator<E>, AutoCloseable {

    /**
     * Redeclared without throws, so callers close it without handling checked exceptions.
     */
    @Override
    void close();
}
