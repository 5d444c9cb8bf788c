package unnamed;

import android.os.Process;

/**
 * A runnable that runs its task at background thread priority.
 */
public abstract class PriorityRunnable implements Runnable {

    /**
     * The specific runnable task to perform, instead of run itself
     */
    public abstract void runTask();

    @Override
    public final void run() {
        // Lowers the priority of whichever thread runs this, and it is not restored afterwards, so
        // pooled threads keep background priority.
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        runTask();
    }
}
