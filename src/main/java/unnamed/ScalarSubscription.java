/*
 * Delivers one value and then completion to an observer, either pushed by run or, after
 * synchronous fusion, pulled once through poll. The inherited AtomicInteger value holds the state
 * numbered in the class comment.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Emits a single value, either directly when run or through a fused poll.
 * States: 0 = ready, 1 = fused and waiting, 2 = emitting, 3 = done.
 */
public final class ScalarSubscription<T> extends AtomicInteger implements QueueDisposable<T>, Runnable {

    public static final long serialVersionUID = 3880992722410194083L;
    
    public final Observer<? super T> subscriber;

    public final T value;

    public ScalarSubscription(Observer<? super T> subscriber, T value) {
        this.subscriber = subscriber;
        this.value = value;
    }

    @Override
    public int requestFusion(int requestedMode) {
        // only synchronous fusion is supported
        if ((requestedMode & 1) != 0) {
            // Any request that contains bit 1 moves to the fused state and reports mode 1; every
            // other request gets 0.
            lazySet(1);
            return 1;
        }
        return 0;
    }

    @Override
    public void dispose() {
        set(3);
    }

    @Override
    public void clear() {
        lazySet(3);
    }

    @Override
    public boolean isEmpty() {
        return get() != 1;
    }

    @Override
    public boolean offer(T value) {
        // should not be called
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public T poll() throws Exception {
        if (get() == 1) {
            lazySet(3);
            return value;
        }
        return null;
    }

    @Override
    public void run() {
        // compareAndSet from 0 lets only one run call emit; a fused or disposed instance never
        // emits here.
        if (get() == 0 && compareAndSet(0, 2)) {
            subscriber.onNext(value);
            // If dispose set state 3 during onNext, onComplete is not sent.
            if (get() == 2) {
                lazySet(3);
                subscriber.onComplete();
            }
        }
    }
}
