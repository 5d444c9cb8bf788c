package unnamed;

import android.content.Context;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The crash-report kits of the app, installed once at start: their context, the kits, the executor their
 * background work runs on, and their logger.
 */
public final class LoggerProvider {
    /**
     * Volatile so threads reading it outside install see the fully built provider.
     */
    public static volatile LoggerProvider singleton;
    public static final KitLogger logger = new KitLogger();

    public final Context context;
    public final List<Object> kits;
    public final ExecutorService executor;

    public LoggerProvider(Context context, List<Object> kits, ExecutorService executor) {
        this.context = context;
        this.kits = kits;
        this.executor = executor;
    }

    /** Installs the kits for the application; later calls keep the first installation. */
    public static synchronized LoggerProvider install(Context context, Object... kits) {
        // Only the first call builds the provider; later contexts and kits are ignored.
        if (singleton == null) {
            // Holds the application context rather than the caller's, so the static singleton does
            // not keep an activity alive.
            singleton = new LoggerProvider(context.getApplicationContext(), Arrays.asList(kits),
                    Executors.newSingleThreadExecutor());
        }
        return singleton;
    }

    /**
     * get and getLogger return the same shared logger.
     */
    public static KitLogger get() {
        return logger;
    }

    public static KitLogger getLogger() {
        return logger;
    }
}
