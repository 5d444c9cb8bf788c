/*
 * Runs scheduled tasks on the thread that schedules them rather than on a pool. The scheduler
 * itself runs immediate work at once and runs delayed work after putting the calling thread to
 * sleep. Each worker instead puts tasks in a priority queue ordered by time, then by arrival
 * sequence. The first caller to enter drains that queue, so a task scheduled from inside a running
 * task waits until that task returns. Delayed worker tasks are wrapped in SleepingRunnable, which
 * sleeps until the task's due time once it is drained.
 */
package unnamed;

import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Executes tasks immediately on the current thread in a serialized and time-order fashion.
 */
public final class TrampolineScheduler extends Scheduler {
    public static final TrampolineScheduler INSTANCE = new TrampolineScheduler();
    /**
     * Disposing stops new enqueues and pending SleepingRunnables; tasks already queued without a
     * delay still run.
     */
    public static final class TrampolineWorker extends Scheduler.Worker implements Disposable {
        public volatile boolean disposed;
        public final PriorityBlockingQueue<TimedTask> queue = new PriorityBlockingQueue<TimedTask>();
        /**
         * Counts enqueues the drain loop has not yet accounted for; only the thread that raises it
         * from 0 drains.
         */
        public final AtomicInteger wip = new AtomicInteger();
        /**
         * Gives each task a rising sequence, so tasks due at the same time run in the order they
         * were scheduled.
         */
        public final AtomicInteger counter = new AtomicInteger();
        @Override
        public Disposable scheduleNow(Runnable run) {
            return enqueue(run, now(TimeUnit.MILLISECONDS));
        }
        @Override
        public void dispose() {
            this.disposed = true;
        }
        @Override
        public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
            // Example: a 2-second delay at now 1,000 ms gives execTime 3,000, which orders the
            // task in the queue; the SleepingRunnable sleeps out whatever time is left when the
            // task is reached.
            long now = now(TimeUnit.MILLISECONDS);
            long execTime = now + unit.toMillis(delay);
            return enqueue(new SleepingRunnable(run, this, execTime), execTime);
        }
        public Disposable enqueue(Runnable run, long execTime) {
            if (this.disposed) {
                return EmptyDisposable.INSTANCE;
            }
            final TimedTask timedTask = new TimedTask(run, execTime, counter.incrementAndGet());
            queue.add(timedTask);
            // Nested or concurrent enqueues find wip above zero, leave their task for this loop
            // and return a cancel handle.
            if (wip.getAndIncrement() == 0) {
                int missed = 1;
                for (;;) {
                    final TimedTask polled = queue.poll();
                    if (polled == null) {
                        // Subtracts the enqueues already seen; a non-zero result means more
                        // arrived, so polling goes on. Example: a running task enqueues one more,
                        // wip goes 1 to 2, the next empty poll leaves 1 and the one after leaves
                        // 0.
                        missed = wip.addAndGet(-missed);
                        if (missed == 0) {
                            break;
                        }
                    } else if (!polled.disposed) {
                        // Runs on the draining thread; tasks cancelled through their disposable
                        // are skipped.
                        polled.task.run();
                    }
                }
                // The draining caller's own task has already run, so there is nothing left to
                // cancel.
                return EmptyDisposable.INSTANCE;
            }
            // Cancelling marks the task and removes it from the queue, so a task not yet drained
            // never runs.
            Runnable removeTask = new Runnable() {
                @Override
                public void run() {
                    timedTask.disposed = true;
                    queue.remove(timedTask);
                }
            };
            ObjectHelper.requireNonNull(removeTask, "run is null");
            return new RunnableDisposable(removeTask);
        }
    }
    public static final class TimedTask implements Comparable<TimedTask> {
        public final Runnable task;
        public final long time;
        public final int sequence;
        public volatile boolean disposed;
        public TimedTask(Runnable task, Long time, int sequence) {
            this.task = task;
            this.time = time;
            this.sequence = sequence;
        }
        @Override
        public int compareTo(TimedTask o) {
            // Earlier time first, then lower sequence, so tasks due at the same time keep the
            // order they were scheduled in.
            int result = Long.compare(time, o.time);
            if (result == 0) {
                result = Integer.compare(sequence, o.sequence);
            }
            return result;
        }
    }
    public static final class SleepingRunnable implements Runnable {
        public final Runnable task;
        public final TrampolineWorker worker;
        public final long execTime;
        public SleepingRunnable(Runnable task, TrampolineWorker worker, long execTime) {
            this.task = task;
            this.worker = worker;
            this.execTime = execTime;
        }
        @Override
        public void run() {
            // Disposal is checked before and after the sleep, so disposing during the wait drops
            // the task.
            if (!worker.disposed) {
                long now = worker.now(TimeUnit.MILLISECONDS);
                long timeLeft = execTime - now;
                if (timeLeft > 0) {
                    try {
                        Thread.sleep(timeLeft);
                    } catch (InterruptedException ex) {
                        // An interrupted sleep restores the interrupt flag, passes the exception
                        // to ComponentBinder.onError and skips the task.
                        Thread.currentThread().interrupt();
                        ComponentBinder.onError(ex);
                        return;
                    }
                }
                if (!worker.disposed) {
                    task.run();
                }
            }
        }
    }
    @Override
    public Worker createWorker() {
        return new TrampolineWorker();
    }
    @Override
    public Disposable scheduleNow(Runnable run) {
        // Runs inline before returning, so there is nothing to cancel.
        run.run();
        return EmptyDisposable.INSTANCE;
    }
    @Override
    public Disposable scheduleDelayed(Runnable run, long delay, TimeUnit unit) {
        // Blocks the calling thread for the whole delay; an interrupt restores the flag, passes
        // the exception to ComponentBinder.onError and skips run.
        try {
            unit.sleep(delay);
            run.run();
        } catch (InterruptedException ex) {
            Thread.currentThread().interrupt();
            ComponentBinder.onError(ex);
        }
        return EmptyDisposable.INSTANCE;
    }
}
