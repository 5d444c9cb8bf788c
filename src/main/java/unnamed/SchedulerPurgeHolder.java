/*
 * On class load, reads a purge period from system properties and starts one single-thread
 * scheduled service that runs PurgeTask at that fixed rate, in seconds. createExecutor builds
 * single-thread scheduled executors and records the ScheduledThreadPoolExecutor ones in
 * executorMap.
 */
package unnamed;

import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public final class SchedulerPurgeHolder {

    public static final AtomicReference<ScheduledExecutorService> purgeService = new AtomicReference<ScheduledExecutorService>();
    public static final Map<ScheduledThreadPoolExecutor, Object> executorMap = new ConcurrentHashMap<ScheduledThreadPoolExecutor, Object>();

    public static final int purgePeriodSeconds;

    static {
        final Properties properties = System.getProperties();

        // The period property is used only when rx2.purge-enabled is true and the period key is
        // present; otherwise the period is 1. Integer.getInteger also falls back to 1 when the
        // value does not parse as an integer.
        if (properties.containsKey("rx2.purge-enabled") && Boolean.getBoolean("rx2.purge-enabled")
                && properties.containsKey("rx2.purge-period-seconds")) {
            purgePeriodSeconds = Integer.getInteger("rx2.purge-period-seconds", 1);
        } else {
            purgePeriodSeconds = 1;
        }

        ScheduledExecutorService localService;
        // Compare-and-set loop: a live service already in purgeService is kept. Otherwise a new
        // one is created; if another thread installs its own first, the new one is shut down and
        // the loop reads again.
        while (true) {
            localService = purgeService.get();
            if (localService != null && !localService.isShutdown()) {
                break;
            }
            ScheduledExecutorService newService =
                    Executors.newScheduledThreadPool(1, new PrefixThreadFactory("RxSchedulerPurge"));
            if ( purgeService.compareAndSet(localService, newService) ) {
                PurgeTask task = new PurgeTask();
                int purgePeriod = purgePeriodSeconds;
                // The first run comes one period after start, then one every period; with the
                // default, once a second.
                newService.scheduleAtFixedRate(task, purgePeriod, purgePeriod, TimeUnit.SECONDS);
                break;
            } else {
                newService.shutdownNow();
            }
        }
    }

    public static ScheduledExecutorService createExecutor(ThreadFactory factory) {
        final ScheduledExecutorService exec = Executors.newScheduledThreadPool(1, factory);
        if (exec instanceof ScheduledThreadPoolExecutor) {
            ScheduledThreadPoolExecutor e = (ScheduledThreadPoolExecutor)exec;
            // The map serves as a set, with each executor stored as its own value.
            executorMap.put(e, exec);
        }
        return exec;
    }
}
