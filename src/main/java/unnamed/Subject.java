package unnamed;

/** A source that is also an Observer: what it receives it hands to its own subscribers. */
public abstract class Subject<T> extends SerializableObservable<T> {
}
