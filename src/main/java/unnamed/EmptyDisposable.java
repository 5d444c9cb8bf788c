package unnamed;

/** A Disposable that holds nothing, returned where no work was scheduled. */
public enum EmptyDisposable implements Disposable {
    INSTANCE;

    /**
     * Nothing held, so repeated calls are harmless.
     */
    @Override
    public void dispose() {
        // nothing to release
    }
}
