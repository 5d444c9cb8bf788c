package unnamed;

/**
 * A listener for when a task is complete.
 *
 * @param <TResult> The value type of the {@link PendingTask} which generates the completion event.
 */
public interface CompletionListener<TResult> {

    /**
     * Called when the associated task has completed.
     *
     * @param task The completed task.
     */
    void onComplete(PendingTask<TResult> task);
}
