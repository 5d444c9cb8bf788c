/*
 * Groups Disposable resources so that a single dispose call releases all of them together. Add,
 * delete and remove use a volatile check of the disposed flag first, then check it again under the
 * object's monitor before touching the hash set. Disposing swaps the set out under the lock and
 * releases its members after the lock is dropped. Once disposed, the container stays disposed:
 * later additions are disposed immediately and later removals report false.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds a collection of Disposable instances and allows considering them as
 * one unit.
 */
public final class CompositeDisposable implements Disposable, DisposableContainer {
    /**
     * The collection of disposables.
     */
    public ObjectHashSet<Disposable> resources;

    /**
     * Indicates the container is disposed so new entries are not accepted.
     */
    public volatile boolean disposed;

    public boolean isDisposed() {
        return disposed;
    }

    @Override
    public void dispose() {
        if (disposed) {
            return;
        }
        // The set is taken and the field cleared under the lock, so a concurrent add either lands
        // before the swap or sees disposed and disposes its own item.
        ObjectHashSet<Disposable> set;
        synchronized (this) {
            if (disposed) {
                return;
            }
            disposed = true;
            set = resources;
            resources = null;
        }

        // Members are disposed outside the synchronized block, so their dispose callbacks run
        // without holding this container's monitor.
        dispose(set);
    }

    void dispose(ObjectHashSet<Disposable> set) {
        if (set == null) {
            return;
        }
        List<Throwable> errors = null;
        // This walks the raw key array, which contains empty slots; the instanceof check skips
        // them. Every member is attempted even if earlier ones throw.
        for (Object o : set.keys) {
            if (o instanceof Disposable) {
                try {
                    ((Disposable)o).dispose();
                } catch (Throwable ex) {
                    ComponentBinder.throwIfFatal(ex);
                    if (errors == null) {
                        errors = new ArrayList<Throwable>();
                    }
                    errors.add(ex);
                }
            }
        }
        // One failure is rethrown through ExceptionHelper.wrapOrThrow; two or more are combined
        // into a single CompositeException.
        if (errors != null) {
            if (errors.size() == 1) {
                throw ExceptionHelper.wrapOrThrow(errors.get(0));
            }
            throw new CompositeException(errors);
        }
    }

    @Override
    public boolean remove(Disposable d) {
        // The item is disposed only when it was actually found and taken out; an item that is not
        // a member is left untouched.
        if (delete(d)) {
            d.dispose();
            return true;
        }
        return false;
    }

    @Override
    public boolean delete(Disposable d) {
        ObjectHelper.requireNonNull(d, "Disposable item is null");
        // Unlike remove, delete only detaches the item and never disposes it.
        if (disposed) {
            return false;
        }
        synchronized (this) {
            if (disposed) {
                return false;
            }

            ObjectHashSet<Disposable> set = resources;
            if (set == null) {
                return false;
            }

            // open-addressing lookup with linear probing
            Object[] keys = set.keys;
            int mask = set.mask;
            int pos = ObjectHashSet.mix(d.hashCode()) & mask;
            Object current = keys[pos];
            if (current == null) {
                return false;
            }
            if (current.equals(d)) {
                set.removeEntry(pos, keys, mask);
                return true;
            }
            for (;;) {
                pos = (pos + 1) & mask;
                current = keys[pos];
                if (current == null) {
                    return false;
                }
                if (current.equals(d)) {
                    set.removeEntry(pos, keys, mask);
                    return true;
                }
            }
        }
    }

    @Override
    public boolean add(Disposable d) {
        ObjectHelper.requireNonNull(d, "d is null");
        // The lazy creation of the set happens only under the lock, so two first additions cannot
        // each install their own set.
        if (!disposed) {
            synchronized (this) {
                if (!disposed) {
                    ObjectHashSet<Disposable> set = resources;
                    if (set == null) {
                        set = new ObjectHashSet<Disposable>();
                        resources = set;
                    }
                    set.add(d);
                    return true;

                }
            }
        }
        // Reached when the container is already disposed, so the caller's item is not leaked.
        d.dispose();
        return false;
    }

}
