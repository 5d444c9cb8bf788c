package unnamed;

/** A source of values for subscribers (Reactive Streams' Publisher). */
public interface Publisher<T> extends org.reactivestreams.Publisher<T> {
}
