/*
 * Under the holder's lock, reads the task's result and then counts down the listener's latch,
 * releasing any thread waiting on it; nothing happens if the listener was cleared.
 */
package unnamed;

public final class CountDownTask implements Runnable {
    public PendingTask task;
    public TaskCompletionListener holder;

    public CountDownTask(TaskCompletionListener holder, PendingTask task) {
        this.holder = holder;
        this.task = task;
    }

    @Override
    public final void run() {
        synchronized (this.holder.lock) {
            if (this.holder.listener != null) {
                ResultListener listener = this.holder.listener;
                task.getResult();
                ((LatchResultListener) listener).latch.countDown();
            }
        }
    }
}
