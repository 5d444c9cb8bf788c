/*
 * Holds at most one value for a downstream observer behind a queue-style interface, tracking its
 * stage in the inherited integer state. Only state 16 lets poll hand the value out.
 */
package unnamed;

public class BasicFuseableObserver<T> extends NoOfferQueueBase<T> {

    public final Observer<? super T> downstream;
    public static final long serialVersionUID = -5502432239815349361L;

    public T value;

    public BasicFuseableObserver(Observer<? super T> observer) {
        this.downstream = observer;
    }

    @Override
    public final int requestFusion(int i) {

        // Fusion is accepted only when the requested mode has bit 2 set: the state moves to 8 and
        // the answer is 2. Any other request gets 0.
        if ((i & 2) != 0) {
            lazySet(8);
            return 2;
        }

        return 0;
    }

    @Override
    public void dispose() {
        this.set(4);
        this.value = null;
    }

    @Override
    public final void clear() {
        lazySet(32);
        value = null;

    }

    @Override
    public final boolean isEmpty() {
        // Non-empty only in state 16, the one state in which poll returns the stored value.
        return get() != 16;
    }

    @Override
    public final T poll() throws Exception {

        // After a hand-off the state is 32 and the reference is cleared, so a second poll returns
        // null.
        if (get() == 16) {

            T t = value;
            value = null;
            lazySet(32);
            return t;

        } else {

            return null;
        }
    }

}
