/*
 * Completes blocks on the main thread, in batches. Blocks enter through process: finished ones
 * complete at once, those whose queue head has status 4 go to the executor wrapped in a
 * DispatchCallback, and the rest pass through enqueue. MessageCallback completes every block in a
 * posted batch, empties the list under the singleton's lock, and calls dispatchBatch again, so the
 * queue drains one batch at a time. The lock guards both queue and pendingBatch.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;

public class BlockDispatcher {
  public static class MessageCallback implements Handler.Callback {
    public MessageCallback(DispatchCallback callback) {}

    @Override
    public boolean handleMessage(Message message) {
      int what = message.what;
      if (what == 1) {
        ((BlockTask)message.obj).complete();
      } else if (what == 2) {
        ArrayList batch = (ArrayList)message.obj;
        Iterator iterator = batch.iterator();

        while(iterator.hasNext()) {
          ((BlockTask)iterator.next()).complete();
        }

        // Clearing under the same lock that dispatchBatch uses marks the batch done. If the list
        // stayed non-empty, dispatchBatch would return early and never post again.
        synchronized(BlockDispatcher.Holder.instance.lock) {
          batch.clear();
        }
        BlockDispatcher.Holder.instance.dispatchBatch();
      }
      return true;
    }
  }

  public final Executor executor;
  public final Handler handler;
  public final Object lock;
  public final ArrayList<QueuedBlock> pendingBatch;
  public final LinkedBlockingQueue<QueuedBlock> queue;

  public final void enqueue(QueuedBlock block) {
    synchronized(this.lock) {
      this.queue.offer(block);
    }

    this.dispatchBatch();
  }

  public BlockDispatcher(DispatchCallback callback) {
    this.executor = ComponentBinder.newExecutor(5, "BlockCompleted");
    this.lock = new Object();
    this.pendingBatch = new ArrayList<>();
    this.handler = new Handler(Looper.getMainLooper(), new BlockDispatcher.MessageCallback(null));
    this.queue = new LinkedBlockingQueue<>();
  }

  // Moves up to 5 queued blocks into the pending batch and posts it to the main thread.
  public final void dispatchBatch() {
    Object monitor = this.lock;
    synchronized(monitor) {
      // A non-empty pendingBatch means a posted batch is not yet completed, so nothing moves and
      // at most one batch is in flight. With 12 queued blocks, successive rounds take 5, 5 and 2.
      if (this.pendingBatch.isEmpty()) {
        if (!this.queue.isEmpty()) {
          int count = Math.min(this.queue.size(), 5);
          int i = 0;

          while(true) {
            if (i >= count) {
              break;
            }

            this.pendingBatch.add(this.queue.remove());
            ++i;
          }
        } else {
          return;
        }
      } else {
        return;
      }
    }

    Handler mainHandler = this.handler;
    // The shared list itself is posted rather than a copy, which is why the handler clears it
    // after completing its blocks.
    mainHandler.sendMessageDelayed(mainHandler.obtainMessage(2, this.pendingBatch), 10L);
  }

  public void process(QueuedBlock task) {
    BlockTask blockTask = (BlockTask)task;
    BlockState state = (BlockState)blockTask.state;
    state.refresh();
    if (state.finished) {
      blockTask.complete();
    } else {

      boolean isType4 = blockTask.queue.peek().getStatus() == 4;

      if (isType4) {

        Executor taskExecutor = this.executor;
        Runnable callback = new DispatchCallback(this, task);
          taskExecutor.execute(callback);
      } else {
        this.enqueue(task);
      }
    }
  }

  public static final class Holder {
    public static final BlockDispatcher instance = new BlockDispatcher(null);

  }
}
