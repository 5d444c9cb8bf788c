/*
 * Base scheduler whose one-shot tasks each run on a freshly created Worker, which is disposed once
 * the task finishes.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public abstract class Scheduler {

    static {
        TimeUnit.MINUTES.toNanos(Long.getLong("rx2.scheduler.drift-tolerance", 15));
    }

    public static abstract class Worker implements Disposable {

        public Disposable scheduleNow(Runnable runnable) {
            return schedule(runnable, 0L, TimeUnit.NANOSECONDS);
        }

        /**
         * Wall-clock time from System.currentTimeMillis, converted to the requested unit.
         */
        public long now(TimeUnit unit) {
            return unit.convert(System.currentTimeMillis(), TimeUnit.MILLISECONDS);
        }

        public abstract Disposable schedule(Runnable action, long delayTime, TimeUnit unit);

    }

    public Disposable scheduleNow(Runnable runnable) {
        return scheduleDelayed(runnable, 0L, TimeUnit.NANOSECONDS);
    }

    /**
     * The task is wrapped by ComponentBinder.onSchedule, and the worker is disposed in a finally
     * block even if the task throws; the returned worker lets the caller cancel before the task
     * runs.
     */
    public Disposable scheduleDelayed(Runnable run, long delay, TimeUnit unit) {
        final Worker w = createWorker();

        final Runnable decoratedRun = ComponentBinder.onSchedule(run);

        w.schedule(new Runnable() {
            @Override
            public void run() {
                try {
                    decoratedRun.run();
                } finally {
                    w.dispose();
                }
            }
        }, delay, unit);

        return w;
    }

    public abstract Worker createWorker();

}
