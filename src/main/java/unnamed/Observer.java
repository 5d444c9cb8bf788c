package unnamed;

/** Receives a stream's signals: its subscription, each value, then an error or completion. */
public interface Observer<T> {

    /**
     * Comes first, before any onNext, as the type's contract orders.
     */
    void onSubscribe(Disposable d);

    void onNext(T t);

    void onError(Throwable e);

    void onComplete();
}
