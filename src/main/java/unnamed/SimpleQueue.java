package unnamed;

/** A queue that can be fused with its consumer (the fusion mode is agreed by requestFusion). */
public interface SimpleQueue<T> extends Disposable {

    boolean offer(T value);

    /**
     * Declared to throw, so callers must handle a poll that fails.
     */
    T poll() throws Exception;

    boolean isEmpty();

    void clear();

    int requestFusion(int mode);
}
