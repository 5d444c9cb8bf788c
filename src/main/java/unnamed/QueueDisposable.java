package unnamed;

/** A fusable queue that is also the subscription of its stream. */
public interface QueueDisposable<T> extends SimpleQueue<T> {
}
