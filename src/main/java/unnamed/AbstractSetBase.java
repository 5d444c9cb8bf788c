/*
 * Forwards every Collection operation to the collection returned by delegate(), so a subclass only
 * supplies that collection. delegate() is called anew for each operation and never cached, so each
 * call acts on whatever collection it returns at that moment.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;

/** A collection that hands every call to the collection returned by delegate(). */
public abstract class AbstractSetBase<E> implements Collection<E> {

    /**
     * Backs every method below; its result is read again on each call.
     */
    public abstract Collection<E> delegate();

    @Override
    public Iterator<E> iterator() {
        // The iterator belongs to the backing collection, so removing through it changes that
        // collection.
        return delegate().iterator();
    }

    @Override
    public int size() {
        return delegate().size();
    }

    @Override
    public boolean isEmpty() {
        return delegate().isEmpty();
    }

    @Override
    public boolean contains(Object object) {
        return delegate().contains(object);
    }

    @Override
    public boolean containsAll(Collection<?> collection) {
        return delegate().containsAll(collection);
    }

    @Override
    public boolean add(E element) {
        // The return value is the backing collection's, e.g. false when it refuses a duplicate.
        return delegate().add(element);
    }

    @Override
    public boolean addAll(Collection<? extends E> collection) {
        return delegate().addAll(collection);
    }

    @Override
    public boolean remove(Object object) {
        return delegate().remove(object);
    }

    @Override
    public boolean removeAll(Collection<?> collection) {
        return delegate().removeAll(collection);
    }

    @Override
    public boolean retainAll(Collection<?> collection) {
        return delegate().retainAll(collection);
    }

    @Override
    public void clear() {
        delegate().clear();
    }

    @Override
    public Object[] toArray() {
        return delegate().toArray();
    }

    @Override
    public <T> T[] toArray(T[] array) {
        return delegate().toArray(array);
    }

    @Override
    public String toString() {
        // Prints the backing collection's contents.
        return delegate().toString();
    }
}
