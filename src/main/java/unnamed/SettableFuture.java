package unnamed;

/**
 * Future whose result is completed by calling {@link #set} or {@link #setException}.
 */
public final class SettableFuture<V> extends SettableFutureBase<V> {

    /**
     * Both setters return what the base class returns. Because this class is final, no subclass
     * can change how it completes.
     */
    @Override
    public boolean set(V value) {
        return super.set(value);
    }

    @Override
    public boolean setException(Throwable throwable) {
        return super.setException(throwable);
    }
}
