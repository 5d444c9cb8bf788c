package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/**
 * A Disposable container that manages a not-null resources/reference that can be consumed once only.
 *
 * @param <T> the contained resource type
 */
public abstract class ReferenceDisposable<T> extends AtomicReference<T> implements Disposable {
    /**
     * AtomicReference is Serializable. Keep this value fixed so serialized forms stay compatible.
     */
    public static final long serialVersionUID = 6537757548749041217L;

    public ReferenceDisposable(T value) {
        // Null is rejected here, so a null reference always means disposed.
        super(ObjectHelper.requireNonNull(value, "value is null"));
    }

    /**
     * Called with the consumable resource instance exactly once if not already disposed.
     *
     * @param value the to be consumed value, never null
     */
    public abstract void consume(T value);

    @Override
    public final void dispose() {
        // Skips the atomic write once already disposed.
        if (get() != null) {
            // getAndSet lets only one racing caller get the value. Later callers see null and do
            // nothing.
            T value = getAndSet(null);
            if (value != null) {
                consume(value);
            }
        }
    }

}
