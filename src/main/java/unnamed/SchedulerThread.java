/*
 * Worker thread that drains a queue of scheduled tasks for a scheduler, limited by the scheduler's
 * thread permits. run first takes a permit, then polls tasks and runs each one, adjusting thread
 * priority per task. When the queue is empty it waits on its monitor, which wakeUp notifies, and
 * it exits if the queue is still empty. On exit it returns the permit, wakes threads waiting on
 * the scheduler's thread lock, and clears whichever worker or network thread slot refers to it.
 */
package unnamed;

import android.os.Process;

import java.util.concurrent.BlockingQueue;

public final class SchedulerThread extends Thread {
    public final Object monitor;
    public final BlockingQueue<ScheduledTask<?>> queue;
    public TaskScheduler service;

    public SchedulerThread(TaskScheduler scheduler, String str, BlockingQueue blockingQueue) {
        super();
        this.service = scheduler;
        ActivityHelper.checkNotNull((Object) str);
        ActivityHelper.checkNotNull(blockingQueue);
        this.monitor = new Object();
        this.queue = blockingQueue;
        setName(str);
    }

    public final void logInterruption(InterruptedException interruptedException) {
        this.service.getLogger().warning.log(String.valueOf(getName()).concat(" was interrupted"), interruptedException);
    }

    public final void wakeUp() {
        synchronized (this.monitor) {
            this.monitor.notifyAll();
        }
    }

    @Override // java.lang.Thread, java.lang.Runnable
    public final void run() {
        // Interrupts are logged and the acquire is retried, so no task runs before a permit is
        // held.
        boolean acquired = false;
        while (!acquired) {
            try {
                this.service.threadPermits.acquire();
                acquired = true;
            } catch (InterruptedException e) {
                logInterruption(e);
            }
        }
        try {
            int i = Process.getThreadPriority(Process.myTid());
            while (true) {
                ScheduledTask<?> poll = this.queue.poll();
                if (poll == null) {
                    // Idle: wait up to 30 seconds for new work unless a stop was requested
                    synchronized (this.monitor) {
                        // The queue is checked again under the monitor, so a task queued just
                        // before this point is not left waiting while the thread sleeps.
                        if (this.queue.peek() == null && !this.service.stopRequested) {
                            try {
                                this.monitor.wait(30000L);
                            } catch (InterruptedException e2) {
                                logInterruption(e2);
                            }
                        }
                    }
                    synchronized (this.service.threadLock) {
                        // This second check catches tasks queued during or after the wait; only a
                        // queue that is still empty ends the loop, so a 30-second wait with no new
                        // work ends the thread.
                        if (this.queue.peek() == null) {
                            return;
                        }
                    }
                } else {
                    // Non-priority tasks run at background priority
                    Process.setThreadPriority(poll.highPriority ? i : 10);
                    poll.run();
                }
            }
        } finally {
            // Runs on a normal return or when a task throws, so the permit is given back on both
            // paths.
            synchronized (this.service.threadLock) {
                this.service.threadPermits.release();
                this.service.threadLock.notifyAll();
                if (this == this.service.workerThread) {
                    this.service.workerThread = null;
                } else if (this == this.service.networkThread) {
                    this.service.networkThread = null;
                } else {
                    this.service.getLogger().error.log("Current scheduler thread is neither worker nor network");
                }
            }
        }
    }
}
