/*
 * Wraps a future so that disposing it cancels the future.
 */
package unnamed;

import java.util.concurrent.Future;

/** Cancels a scheduled future when disposed. */
public final class ScheduledDisposable implements Disposable {

    public final Future<?> future;
    public final boolean allowInterrupt;

    public ScheduledDisposable(Future<?> future, boolean allowInterrupt) {
        this.future = future;
        this.allowInterrupt = allowInterrupt;
    }

    @Override
    public void dispose() {
        // allowInterrupt decides whether a task already running may be interrupted by the cancel.
        future.cancel(allowInterrupt);
    }
}
