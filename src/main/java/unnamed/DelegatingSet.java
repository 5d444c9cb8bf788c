/*
 * Makes a set wrapper's equality and hash code follow whatever set delegate() returns, so a
 * wrapper compares like its underlying set.
 */
package unnamed;

import java.util.Set;

public abstract class DelegatingSet<E> extends AbstractSetBase<E> implements Set<E> {
    @Override
    public boolean equals(Object object) {
        return object == this || delegate().equals(object);
    }

    @Override
    public int hashCode() {
        return delegate().hashCode();
    }

    public abstract Set<E> delegate();
}
