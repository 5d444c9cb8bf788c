package unnamed;

/**
 * Holds a ResultTask that this source makes and that always stays the same object, so failures can
 * be passed to it.
 */
public class ResultTaskSource<TResult> {
    public final ResultTask<TResult> task;

    public ResultTaskSource() {
        this.task = new ResultTask<>();
    }

    /**
     * Passes the failure on to the underlying task.
     *
     * @param exception the failure
     * @return the underlying task's result of taking the failure
     */
    public boolean setException(Exception exception) {
        return this.task.trySetException(exception);
    }
}
