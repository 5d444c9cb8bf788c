/*
 * Base for SimpleQueue implementations that carry an AtomicInteger and reject every offer with
 * UnsupportedOperationException.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class NoOfferQueueBase<T> extends AtomicInteger implements SimpleQueue<T> {

    public static final long serialVersionUID = -1001730202384742097L;

    @Override
    public final boolean offer(T o) {
        throw new UnsupportedOperationException("Should not be called");
    }
}
