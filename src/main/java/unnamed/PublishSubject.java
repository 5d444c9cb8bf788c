/*
 * Multicasts items to the observers subscribed at the moment each item arrives. It keeps them in
 * an array that is always replaced, never changed in place, through compare-and-set loops in
 * subscribeActual and remove. onError and onComplete swap in the TERMINATED array, so observers
 * that subscribe later get the stored error or a completion at once instead of items. Each
 * PublishSubscription is an AtomicBoolean that turns true on dispose and then removes itself from
 * the array.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Subject that forwards each item to the observers subscribed at that time.
 */
public final class PublishSubject<T> extends Subject<T> {

    /** Marks the subject as terminated. */
    public static final PublishSubscription[] TERMINATED = new PublishSubscription[0];

    /** The subscriber array used while nobody is subscribed. */
    public static final PublishSubscription[] EMPTY = new PublishSubscription[0];

    public static <T> PublishSubject<T> create() {
        return new PublishSubject<T>();
    }

    public static final class PublishSubscription<T> extends AtomicBoolean implements Disposable {
        public static final long serialVersionUID = 3562861878281475070L;

        public final Observer<? super T> actual;
        public final PublishSubject<T> parent;

        public PublishSubscription(Observer<? super T> actual, PublishSubject<T> parent) {
            this.actual = actual;
            this.parent = parent;
        }

        @Override
        public void dispose() {
            // compareAndSet lets only the first dispose call run remove; any later call does
            // nothing.
            if (compareAndSet(false, true)) {
                parent.remove(this);
            }
        }
    }

    /** Removes the given subscription unless the subject has terminated or has no subscribers. */
    @SuppressWarnings("unchecked")
    public void remove(PublishSubscription<T> ps) {
        for (;;) {
            PublishSubscription<T>[] a = subscribers.get();
            // TERMINATED and EMPTY are compared by identity; both have length zero, so only the
            // reference tells them apart.
            if (a == TERMINATED || a == EMPTY) {
                return;
            }

            int n = a.length;
            int j = -1;
            for (int i = 0; i < n; i++) {
                if (a[i] == ps) {
                    j = i;
                    break;
                }
            }

            if (j < 0) {
                return;
            }

            PublishSubscription<T>[] b;

            // Removing the last subscriber reuses the shared EMPTY array.
            if (n == 1) {
                b = EMPTY;
            } else {
                // Copies the entries around index j: with n = 3 and j = 1, a[0] goes to b[0] and
                // a[2] goes to b[1].
                b = new PublishSubscription[n - 1];
                System.arraycopy(a, 0, b, 0, j);
                System.arraycopy(a, j + 1, b, j, n - j - 1);
            }
            // If another thread swapped the array in the meantime, the loop starts again from the
            // new array.
            if (subscribers.compareAndSet(a, b)) {
                return;
            }
        }
    }

    /** The array of currently subscribed subscribers. */
    public final AtomicReference<PublishSubscription<T>[]> subscribers;

    /** The error, write before terminating and read after checking subscribers. */
    public Throwable error;

    /**
     * Constructs a PublishSubject.
     */
    @SuppressWarnings("unchecked")
    public PublishSubject() {
        subscribers = new AtomicReference<PublishSubscription<T>[]>(EMPTY);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void subscribeActual(Observer<? super T> t) {
        PublishSubscription<T> ps = new PublishSubscription<T>(t, this);
        // onSubscribe runs before the subscription is added, so a dispose made inside it finds
        // nothing to remove; the check after adding catches that case.
        t.onSubscribe(ps);

        // add the subscriber atomically unless the subject has terminated
        boolean added;
        for (;;) {
            PublishSubscription<T>[] a = subscribers.get();
            if (a == TERMINATED) {
                added = false;
                break;
            }

            int n = a.length;

            PublishSubscription<T>[] b = new PublishSubscription[n + 1];
            System.arraycopy(a, 0, b, 0, n);
            b[n] = ps;

            if (subscribers.compareAndSet(a, b)) {
                added = true;
                break;
            }
        }

        if (added) {
            if (ps.get()) {
                remove(ps);
            }
        } else {
            // error is written before the array is swapped to TERMINATED, so a late subscriber
            // that sees TERMINATED after onError finds the error here.
            Throwable ex = error;
            if (ex != null) {
                t.onError(ex);
            } else {
                t.onComplete();
            }
        }
    }

    @Override
    public void onSubscribe(Disposable s) {
        if (subscribers.get() == TERMINATED) {
            s.dispose();
        }
    }

    @Override
    public void onNext(T t) {
        if (subscribers.get() == TERMINATED) {
            return;
        }
        if (t == null) {
            onError(new NullPointerException("onNext called with null. Null values are generally not allowed in 2.x operators and sources."));
            return;
        }

        // Iterates the array current at that moment, so observers added during the loop miss this
        // item, and disposed ones are skipped.
        for (PublishSubscription<T> s : subscribers.get()) {
            if (!s.get()) {
                s.actual.onNext(t);
            }
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onError(Throwable t) {
        if (subscribers.get() == TERMINATED) {
            // An error arriving after termination goes to ComponentBinder.onError instead of to
            // observers.
            ComponentBinder.onError(t);
            return;
        }
        if (t == null) {
            t = new NullPointerException("onError called with null. Null values are generally not allowed in 2.x operators and sources.");
        }
        error = t;

        // getAndSet takes the last subscriber array and marks termination in one step, so each
        // observer gets at most one terminal call. Disposed subscriptions have the error passed to
        // ComponentBinder.onError instead.
        for (PublishSubscription<T> s : subscribers.getAndSet(TERMINATED)) {
            if (s.get()) {
                ComponentBinder.onError(t);
            } else {
                s.actual.onError(t);
            }
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onComplete() {
        if (subscribers.get() == TERMINATED) {
            return;
        }
        for (PublishSubscription<T> s : subscribers.getAndSet(TERMINATED)) {
            if (!s.get()) {
                s.actual.onComplete();
            }
        }
    }
}
