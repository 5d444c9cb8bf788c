/*
 * Runnable that puts one item onto its dispatcher's queue when run.
 */
package unnamed;

public class BlockingPutTask implements Runnable {
    public final QueueDispatcher dispatcher;
    public final QueueItem item;

    public BlockingPutTask(QueueDispatcher dispatcher, QueueItem item) {
        this.dispatcher = dispatcher;
        this.item = item;
    }

    @Override
    public void run() {
        try {
            this.dispatcher.queue.put(this.item);
        }
        catch(InterruptedException e) {
            // Restores the interrupt status so code up the stack can still see the interruption.
            Thread.currentThread().interrupt();
        }
    }
}
