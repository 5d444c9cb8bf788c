package unnamed;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * An Observer that forwards its signals to the given callbacks and can be disposed.
 *
 * @param <T> the value type
 */
public final class LambdaObserver<T> extends AtomicReference<Disposable> implements Observer<T>, Disposable {

    /**
     * The serialization ID.
     */
    public static final long serialVersionUID = -7251123623727029452L;

    /*
        Implementation notes:
        - super holds the internal Disposable related to resource management
     */

    /**
     * The function called for each value.
     */
    public final Consumer<? super T> onNextConsumer;

    /**
     * The function called with the error signal.
     */
    public final Consumer<? super Throwable> onErrorConsumer;

    /**
     * The action called when the sequence completes.
     */
    public final Action onCompleteAction;

    /**
     * The function called with this observer once the upstream Disposable is set.
     */
    public final Consumer<? super Disposable> onSubscribeConsumer;

    /**
     * Constructs a LambdaObserver with the given consumers.
     *
     * @param onNext               the function receiving plain values; not null
     * @param onError              the function receiving errors; not null
     * @param onComplete           the function called when the sequence completes; not null
     * @param onSubscribe the function called with this LambdaObserver on subscription; not null
     */
    public LambdaObserver(Consumer<? super T> onNext,
                          Consumer<? super Throwable> onError,
                          Action onComplete,
                          Consumer<? super Disposable> onSubscribe) {
        super();
        this.onNextConsumer = onNext;
        this.onErrorConsumer = onError;
        this.onCompleteAction = onComplete;
        this.onSubscribeConsumer = onSubscribe;
    }

    @Override
    public void onNext(T t) {
        // Values that arrive after disposal or a terminal signal are dropped.
        if (!isDisposed()) {
            try {
                onNextConsumer.accept(t);
            } catch (Throwable e) {
                ComponentBinder.throwIfFatal(e);
                // A failing onNext consumer terminates the observer through onError, which
                // disposes upstream.
                onError(e);
            }
        }
    }

    @Override
    public void dispose() {
        DisposableHelper.dispose(this);
    }

    public boolean isDisposed() {
        // onError and onComplete set DISPOSED before their callbacks run, so at most one terminal
        // callback ever runs.
        return get() == DisposableHelper.DISPOSED;
    }

    @Override
    public void onError(Throwable t) {
        if (!isDisposed()) {
            // Disposed before the consumer runs, so signals re-entering from inside it are
            // ignored.
            DisposableHelper.dispose(this);
            try {
                onErrorConsumer.accept(t);
            } catch (Throwable e) {
                ComponentBinder.throwIfFatal(e);
                // When the error consumer itself throws, both errors go to ComponentBinder.onError
                // together instead of being thrown to the caller.
                List<Throwable> exceptions = Arrays.asList(t, e);
                ComponentBinder.onError(new CompositeException(exceptions));
            }
        }
    }

    @Override
    public void onComplete() {
        if (!isDisposed()) {
            DisposableHelper.dispose(this);
            try {
                onCompleteAction.run();
            } catch (Throwable e) {
                ComponentBinder.throwIfFatal(e);
                // The observer has already terminated, so a failing completion action is reported
                // globally.
                ComponentBinder.onError(e);
            }
        }
    }

    @Override
    public void onSubscribe(Disposable s) {
        // The consumer runs only when this is the first upstream Disposable accepted.
        if (DisposableHelper.setOnce(this, s)) {
            try {
                onSubscribeConsumer.accept(this);
            } catch (Throwable e) {
                ComponentBinder.throwIfFatal(e);
                // A failing onSubscribe consumer terminates the observer through onError.
                onError(e);
            }
        }
    }
}
