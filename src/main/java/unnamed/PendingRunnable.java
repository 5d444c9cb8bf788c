/*
 * Queues its action on the target ResponseHandler's pending task list when run, then asks the
 * handler to process that list.
 */
package unnamed;

import java.util.ArrayList;

public final class PendingRunnable implements Runnable
{
   public PendingRunnable(ResponseHandler productListener, Runnable runnable)
   {
      target = productListener;
      action = runnable;
   }

   public ResponseHandler target;
   public Runnable action;

   @Override
   public final void run()
   {
      this.target.ensureInitialized();
      this.target.getScheduler().checkOnThread();
      // Created lazily, so the first queued action never meets a null list.
      if (this.target.pendingTasks == null)
      {
         this.target.pendingTasks = new ArrayList<>();
      }
      this.target.pendingTasks.add(this.action);
      this.target.processPendingTasks();
   }
}
