/*
 * Runs tasks on the thread of an Android Handler. Every task first passes through
 * ComponentBinder.onSchedule and is then wrapped in a ScheduledRunnable. Direct scheduling posts
 * the wrapper with a delay. Each worker instead sends messages tagged with itself, so disposing
 * the worker removes all of its pending tasks at once. The wrapper routes any throwable to
 * ComponentBinder.onError and then to the current thread's uncaught exception handler. Negative
 * delays are clamped to 0 ms.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import java.util.concurrent.TimeUnit;

public final class HandlerScheduler extends Scheduler {

    public final Handler handler;

    public HandlerScheduler(Handler handler) {
        this.handler = handler;
    }

    @Override
    public Disposable scheduleDelayed(Runnable scheduledAction, long delay, TimeUnit unit) {
        if (scheduledAction == null) throw new NullPointerException("run == null");
        if (unit == null) throw new NullPointerException("unit == null");
        scheduledAction = ComponentBinder.onSchedule(scheduledAction);

        ScheduledRunnable scheduled = new ScheduledRunnable(handler, scheduledAction);
        // Disposing the returned wrapper calls removeCallbacks on it, which cancels the task only
        // while it is still pending.
        handler.postDelayed(scheduled, Math.max(0, unit.toMillis(delay)));
        return scheduled;
    }

    @Override
    public Worker createWorker() {
        return new HandlerWorker(handler);
    }

    public static final class HandlerWorker extends Worker {

        public final Handler handler;

        /**
         * Written by dispose and read by schedule, possibly on different threads, hence volatile.
         */
        public volatile boolean disposed;

        public HandlerWorker(Handler handler) {
            this.handler = handler;
        }

        @Override
        public Disposable schedule(Runnable scheduledAction, long delay, TimeUnit unit) {
            if (scheduledAction == null) throw new NullPointerException("run == null");
            if (unit == null) throw new NullPointerException("unit == null");

            // A worker that is already disposed accepts no new work and hands back the shared
            // empty disposable.
            if (disposed) {
                return EmptyDisposable.INSTANCE;
            }

            scheduledAction = ComponentBinder.onSchedule(scheduledAction);

            ScheduledRunnable scheduled = new ScheduledRunnable(handler, scheduledAction);

            // A message built with a callback makes the handler run the wrapper when the message
            // is delivered.
            Message message = Message.obtain(handler, scheduled);
            message.obj = this; // Used as token for batch disposal of this worker's runnables.

            handler.sendMessageDelayed(message, Math.max(0, unit.toMillis(delay)));

            // Checked again after sending: if dispose ran in between, its token removal may have
            // missed this message, so the message is removed here.
            if (disposed) {
                handler.removeCallbacks(scheduled);
                return EmptyDisposable.INSTANCE;
            }

            return scheduled;
        }

        @Override
        public void dispose() {
            disposed = true;
            handler.removeCallbacksAndMessages(this /* token */);
        }
    }

    public static final class ScheduledRunnable implements Runnable, Disposable {

        public final Handler handler;

        public final Runnable delegate;

        public ScheduledRunnable(Handler handler, Runnable delegate) {
            this.handler = handler;
            this.delegate = delegate;
        }

        @Override
        public void dispose() {
            // Removes only a pending post; a run already in progress is not interrupted.
            handler.removeCallbacks(this);
        }

        @Override
        public void run() {
            try {
                delegate.run();
            } catch (Throwable t) {
                // Exceptions from the runnable are fatal: report them and hand them to the thread's handler
                RuntimeException e =
                        new IllegalStateException("Fatal Exception thrown on Scheduler.", t);
                ComponentBinder.onError(e);
                Thread thread = Thread.currentThread();
                thread.getUncaughtExceptionHandler().uncaughtException(thread, e);
            }
        }
    }
}
