/*
 * Scheduler backed by one executor from SchedulerPurgeHolder, built with a thread factory named
 * RxSingleScheduler. Direct scheduling submits at once for a delay of zero or less, otherwise
 * schedules with the delay, and wraps the future in a disposable. Workers share that executor, but
 * each tracks its own tasks in a CompositeDisposable, so disposing a worker disposes what it
 * scheduled. A rejected submission is reported through ComponentBinder and yields EmptyDisposable
 * instead of throwing.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public final class SingleScheduler2 extends Scheduler {
	public static final ScheduledExecutorService shutdownExecutor;
	public static final NamedThreadFactory singleScheduler;
	public final AtomicReference<ScheduledExecutorService> executor;

	static {
		// Created and immediately shut down, so this executor rejects any task submitted to it.
		shutdownExecutor = Executors.newScheduledThreadPool(0);
		shutdownExecutor.shutdown();
		// Thread priority comes from the rx2.single-priority system property, defaulting to
		// Thread.NORM_PRIORITY, and is clamped to 1 through 10, e.g. 15 becomes 10 and 0 becomes
		// 1.
		singleScheduler = new NamedThreadFactory("RxSingleScheduler", Math.max(1, Math.min(10, Integer.getInteger("rx2.single-priority", Thread.NORM_PRIORITY).intValue())));
	}

	public SingleScheduler2() {
		this.executor = new AtomicReference<>();
		this.executor.lazySet(SchedulerPurgeHolder.createExecutor(singleScheduler));
	}

	@Override
	public Scheduler.Worker createWorker() {
		// Each worker captures the executor held at the moment it is created.
		return new SingleWorker(this.executor.get());
	}

	@Override
	public Disposable scheduleDelayed(Runnable runnable, long delay, TimeUnit unit) {
		// The task is wrapped through ComponentBinder before submission, and the worker path does
		// the same.
		runnable = ComponentBinder.wrap(runnable);
		try {
			Future<?> targetFuture;
			if (delay <= 0) {
				targetFuture = this.executor.get().submit(runnable);
			} else {
				targetFuture = this.executor.get().schedule(runnable, delay, unit);
			}
			ObjectHelper.requireNonNull(targetFuture, "future is null");
			ObjectHelper.requireNonNull(targetFuture, "future is null");
			return new ScheduledDisposable(targetFuture, true);
		} catch (RejectedExecutionException e) {
			ComponentBinder.reportError(e);
			return EmptyDisposable.INSTANCE;
		}
	}

	public static final class SingleWorker extends Worker {
		public final CompositeDisposable compositeDisposable;
		public final ScheduledExecutorService executor;
		public volatile boolean disposed;

		public SingleWorker(ScheduledExecutorService executor) {
			this.executor = executor;
			this.compositeDisposable = new CompositeDisposable();
		}

		@Override
		public Disposable schedule(Runnable runnable, long delay, TimeUnit unit) {
			// Once disposed, the worker schedules nothing and returns EmptyDisposable.
			if (this.disposed) {
				return EmptyDisposable.INSTANCE;
			}
			Runnable runnable2 = ComponentBinder.wrap(runnable);
			ScheduledRunnable scheduledRunnable = new ScheduledRunnable(runnable2, this.compositeDisposable);
			// The task is added to the composite before submission, so disposing the worker
			// reaches it even while it is still pending.
			this.compositeDisposable.add(scheduledRunnable);
			try {
				if (delay <= 0) {
					scheduledRunnable.setFuture(this.executor.submit((Callable) scheduledRunnable));
				} else {
					scheduledRunnable.setFuture(this.executor.schedule((Callable) scheduledRunnable, delay, unit));
				}
				return scheduledRunnable;
			} catch (RejectedExecutionException e) {
				// A rejection disposes the whole worker, so every later schedule call returns
				// EmptyDisposable.
				dispose();
				ComponentBinder.reportError(e);
				return EmptyDisposable.INSTANCE;
			}
		}

		@Override
		public void dispose() {
			// Repeated calls do nothing after the first.
			if (!this.disposed) {
				this.disposed = true;
				this.compositeDisposable.dispose();
			}
		}
	}
}
