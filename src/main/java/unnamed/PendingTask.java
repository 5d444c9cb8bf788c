package unnamed;

/** A task whose result a CompletionListener is told of. */
public interface PendingTask<TResult> {

    /**
     * Tells the listener whether the task succeeded.
     */
    boolean isSuccessful();

    TResult getResult();
}
