package unnamed;

/** A task's outcome, completed at most once. */
public class ResultTask<TResult> {
    public final Object lock = new Object();
    public boolean complete;
    public Exception exception;

    /** Completes the task with the exception unless it is complete already; returns whether it did. */
    public boolean trySetException(Exception exception) {
        // The lock makes check and set one step, so only the first completion wins.
        synchronized (this.lock) {
            if (this.complete) {
                return false;
            }
            this.complete = true;
            this.exception = exception;
            return true;
        }
    }
}
