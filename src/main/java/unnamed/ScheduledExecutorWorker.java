/*
 * Scheduler worker backed by its own ScheduledExecutorService obtained from SchedulerPurgeHolder.
 * Each task is passed through ComponentBinder.onSchedule. It is then submitted at once when the
 * delay is zero or negative, or scheduled with the delay otherwise. A RejectedExecutionException
 * is reported to ComponentBinder.onError rather than thrown. The volatile disposed flag makes
 * schedule return EmptyDisposable and lets dispose shut the executor down once.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

public class ScheduledExecutorWorker extends Scheduler.Worker implements Disposable {

    public final ScheduledExecutorService executor;
    public volatile boolean disposed;

    public ScheduledExecutorWorker(final ThreadFactory threadFactory) {
        executor = SchedulerPurgeHolder.createExecutor(threadFactory);
    }

    @Override
    public Disposable scheduleNow(Runnable action) {
        // A null unit is acceptable here because a delay of 0 takes the submit path, which never
        // reads the unit.
        return schedule(action, 0L, null);
    }

    /**
     * Unlike schedule, this does not check disposed. A rejected submission yields EmptyDisposable
     * after being reported.
     */
    public Disposable scheduleDirect(Runnable run, long delayTime, TimeUnit unit) {
        Runnable decoratedRun = ComponentBinder.onSchedule(run);

        try {
            Future<?> f;
            if (delayTime <= 0L) {
                f = executor.submit(decoratedRun);
            } else {
                f = executor.schedule(decoratedRun, delayTime, unit);
            }
            NullChecks.requireNonNull(f, "future is null");
            NullChecks.requireNonNull(f, "future is null");

            return new ScheduledDisposable(f, true);
        } catch (RejectedExecutionException ex) {
            ComponentBinder.onError(ex);
            return EmptyDisposable.INSTANCE;
        }
    }

    @Override
    public Disposable schedule(Runnable action, long delayTime, TimeUnit unit) {
        if (disposed) {
            return EmptyDisposable.INSTANCE;
        }
        return scheduleActual(action, delayTime, unit, null);
    }

    /**
     * With a parent container, the runnable is registered before submission. If the container
     * refuses it, it is returned unsubmitted. If the executor rejects it, it is removed from the
     * container again and returned without a future.
     */
    public ScheduledRunnable scheduleActual(final Runnable decoratedRun, long delayTime, TimeUnit unit, DisposableContainer parent) {
        Runnable decoratedRun1 = ComponentBinder.onSchedule(decoratedRun);

        ScheduledRunnable sr = new ScheduledRunnable(decoratedRun1, parent);

        if (parent != null) {
            if (!parent.add(sr)) {
                return sr;
            }
        }


            try {

                Future<?> f;
                if (delayTime <= 0) {
                    f = executor.submit((Callable<Object>) sr);
                } else {
                    f = executor.schedule((Callable<Object>) sr, delayTime, unit);
                }

                sr.setFuture(f);
            } catch (RejectedExecutionException ex) {
                if (parent != null) {
                    parent.delete(sr);
                }
                ComponentBinder.onError(ex);
            }
        

        return sr;
    }

    @Override
    public void dispose() {
        // The flag makes repeated dispose calls reach shutdownNow only once. shutdownNow tries to
        // stop running tasks and drops those still waiting.
        if (!disposed) {
            disposed = true;
            executor.shutdownNow();
        }
    }
}
