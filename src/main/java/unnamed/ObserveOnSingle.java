/*
 * Moves delivery of a single result or error from the source onto the given scheduler.
 * subscribeActual subscribes an ObserveOnSubscriber to the source. That subscriber passes itself
 * downstream as the cancel handle, stores whatever outcome arrives, and schedules itself so that
 * run delivers the outcome through the scheduler.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class ObserveOnSingle<T> extends SingleOperation<T> {

    public final SingleProducer<T> source;
    public final TaskScheduler scheduler;

    public ObserveOnSingle(SingleProducer<T> source, TaskScheduler scheduler) {
        this.source = source;
        this.scheduler = scheduler;
    }

    @Override
    public void subscribeActual(SingleConsumer<? super T> observer) {
        this.source.subscribe(new ObserveOnSubscriber<>(observer, this.scheduler));
    }

    /**
     * Acts as the reference that CancellableHelper works on: setOnce receives the upstream handle,
     * and replace later receives the handle of the scheduled run.
     */
    public static final class ObserveOnSubscriber<T> extends AtomicReference<Cancellable> implements SingleConsumer<T>, Cancellable, Runnable {

        public final SingleConsumer<? super T> downstream;
        public final TaskScheduler scheduler;
        public static final long serialVersionUID = 3528003840217436037L;
        public Throwable error;
        public T value;

        public ObserveOnSubscriber(SingleConsumer<? super T> downstream, TaskScheduler scheduler) {
            this.downstream = downstream;
            this.scheduler = scheduler;
        }

        
        @Override
        public void dispose() {
            CancellableHelper.dispose(this);
        }

        
        @Override
        public void onError(Throwable e) {
            // The error is stored before scheduling so that run, which checks error first,
            // delivers it instead of value.
            this.error = e;
            CancellableHelper.replace(this, this.scheduler.scheduleNow(this));
        }

        
        @Override
        public void onSubscribe(Cancellable disposable) {
            // Downstream hears of the subscription only when setOnce accepts this first handle.
            if (CancellableHelper.setOnce(this, disposable)) {
                this.downstream.onSubscribe(this);
            }
        }

        
        @Override
        public void onSuccess(T value) {
            this.value = value;
            CancellableHelper.replace(this, this.scheduler.scheduleNow(this));
        }

        @Override
        public void run() {
            Throwable e = this.error;
            if (e != null) {
                this.downstream.onError(e);
            } else {
                this.downstream.onSuccess(this.value);
            }
        }
    }
}
