package unnamed;

import java.util.Comparator;

/** A comparator that can be turned around. */
public abstract class Ordering<T> implements Comparator<T> {

    public <S extends T> Ordering<S> reverse() {
        // Every call wraps this ordering in a new ReverseOrdering.
        return new ReverseOrdering<S>(this);
    }
}
