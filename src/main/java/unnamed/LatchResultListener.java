package unnamed;

import java.util.concurrent.CountDownLatch;

/** A result listener that a waiting thread blocks on: its latch is counted down when the result arrives. */
public final class LatchResultListener implements ResultListener {
    /**
     * A count of one: a single countDown releases every waiting thread.
     */
    public final CountDownLatch latch = new CountDownLatch(1);
}
