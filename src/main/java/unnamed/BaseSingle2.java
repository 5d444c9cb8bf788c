/*
 * Defines the entry point of a value source: subscribe rejects a null observer, then hands the
 * observer to the subclass's subscribeActual.
 */
package unnamed;

/** A source of values that Observers subscribe to; subclasses deliver in subscribeActual. */
public abstract class BaseSingle2<T> {

    public final void subscribe(Observer<? super T> observer) {
        ObjectHelper.requireNonNull(observer, "observer is null");
        try {
            subscribeActual(observer);
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            ComponentBinder.throwIfFatal(e);
            RxJavaPlugins.onError(e);
            // Any failure other than a NullPointerException is passed to the two handlers above.
            // It then reaches the caller as a NullPointerException that carries the original as
            // its cause.
            NullPointerException npe = new NullPointerException("subscribeActual failed");
            npe.initCause(e);
            throw npe;
        }
    }

    public abstract void subscribeActual(Observer<? super T> observer);
}
