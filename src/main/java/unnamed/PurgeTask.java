package unnamed;

import java.util.ArrayList;
import java.util.concurrent.ScheduledThreadPoolExecutor;

/** Purges the cancelled tasks of the registered executors and forgets those shut down. */
public final class PurgeTask implements Runnable {

    @Override
    public void run() {
        // Iterates a copy of the keys, so removing shut-down executors cannot break the iteration.
        for (ScheduledThreadPoolExecutor e : new ArrayList<>(SchedulerPurgeHolder.executorMap.keySet())) {
            if (e.isShutdown()) {
                SchedulerPurgeHolder.executorMap.remove(e);
            } else {
                e.purge();
            }
        }
    }
}
