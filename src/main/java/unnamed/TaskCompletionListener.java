/*
 * Completion listener that, only for successful tasks, hands a CountDownTask to its executor while
 * a listener is still set.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class TaskCompletionListener<TResult> implements CompletionListener<TResult> {
    public final Object lock = new Object();
    public final Executor executor;
    public ResultListener<? super TResult> listener;

    public TaskCompletionListener(Executor executor, ResultListener<? super TResult> listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public final void onComplete(PendingTask<TResult> task) {
        // Tasks that did not succeed are ignored.
        if (task.isSuccessful()) {
            // The listener is checked under the lock, but the task is dispatched after the lock is
            // released, so the executor is never called while the lock is held.
            synchronized (lock) {
                if (listener == null) {
                    return;
                }
            }

            executor.execute(new CountDownTask(this, task));
        }
    }
}
