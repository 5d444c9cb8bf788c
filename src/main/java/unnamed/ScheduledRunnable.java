/*
 * Runs one task, reports any throwable to RxJavaPlugins instead of rethrowing it, and then removes
 * itself from its parent container. Disposing cancels the future handed over by setFuture and also
 * removes the task from the parent. The disposed flag and the future are guarded by this object's
 * lock, so setFuture and dispose may race on different threads.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;

/**
 * A task run by an executor for a worker: it removes itself from its container when done, and
 * disposing it cancels its future.
 */
public final class ScheduledRunnable implements Runnable, Callable<Object>, Disposable {

    public final Runnable actual;
    public final DisposableContainer parent;
    private Future<?> future;
    private boolean disposed;
    private volatile boolean done;

    public ScheduledRunnable(Runnable actual, DisposableContainer parent) {
        this.actual = actual;
        this.parent = parent;
    }

    @Override
    public Object call() {
        run();
        return null;
    }

    @Override
    public void run() {
        try {
            actual.run();
        } catch (Throwable e) {
            RxJavaPlugins.onError(e);
        } finally {
            done = true;
            if (parent != null) {
                parent.delete(this);
            }
        }
    }

    public void setFuture(Future<?> f) {
        synchronized (this) {
            if (!disposed) {
                future = f;
                return;
            }
        }
        // Already disposed before the future arrived: it is cancelled at once, with interrupt only
        // if the task has not finished.
        f.cancel(!done);
    }

    @Override
    public void dispose() {
        Future<?> f;
        synchronized (this) {
            if (disposed) {
                return;
            }
            disposed = true;
            f = future;
        }
        if (f != null) {
            // done is volatile, so a task that has finished is cancelled without an interrupt.
            f.cancel(!done);
        }
        if (parent != null) {
            parent.delete(this);
        }
    }
}
