/*
 * Moves the subscription to a source onto a Scheduler. The downstream observer gets a disposable
 * wrapper at once, and the actual source.subscribe call runs later in a scheduled task. The
 * wrapper forwards onNext, onError and onComplete unchanged. It holds two disposables, the
 * scheduled task in itself and the source's disposable in upstream, so disposing it cancels
 * whichever stage has been reached.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class SubscribeOnObservable<T> extends MappedObserver<T, T>
{
    public final Scheduler scheduler;

    public SubscribeOnObservable(BaseSingle2<T>source,Scheduler scheduler)
    {
        super(source);
        this.scheduler=scheduler;
    }

    @Override
    public void subscribeActual(Observer<? super T> parent)
    {
        final SubscribeOnObserver<T> subscribeOnSubscriber=new SubscribeOnObserver<>(parent);
        // onSubscribe comes before scheduling so the downstream can dispose early; the scheduled
        // task is then stored in the wrapper, where that dispose reaches it.
        parent.onSubscribe(subscribeOnSubscriber);
        DisposableHelper.set(subscribeOnSubscriber,scheduler.scheduleNow(new Runnable()
        {
            @Override
            public void run()
            {
                source.subscribe(subscribeOnSubscriber);
            }
        }));
    }

    public static final class SubscribeOnObserver<T> extends AtomicReference<Disposable> implements Observer<T>, Disposable
    {
        /**
         * Present because AtomicReference is Serializable.
         */
        public static final long serialVersionUID = 8094547886072529208L;
        public final Observer<? super T> downstream;
        public final AtomicReference<Disposable> upstream;

        public SubscribeOnObserver(Observer<? super T>parent)
        {
            this.downstream=parent;
            this.upstream=new AtomicReference<>();
        }

        @Override
        public void onNext(T t)
        {
            this.downstream.onNext(t);
        }

        @Override
        public void dispose()
        {
            DisposableHelper.dispose(upstream);
            DisposableHelper.dispose(this);
        }

        @Override
        public void onError(Throwable t)
        {
            this.downstream.onError(t);
        }

        @Override
        public void onSubscribe(Disposable d)
        {
            DisposableHelper.set(this.upstream,d);
        }

        @Override
        public void onComplete()
        {
            this.downstream.onComplete();
        }
    }
}
