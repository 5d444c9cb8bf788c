/*
 * Static holder for the analytics library's shared state. init stores a context and starts the
 * analytics manager only on the first call with a non-null context; later calls change nothing.
 * getExecutor creates a single-thread executor on first use, so queued tasks run one at a time, in
 * order. getSharedPreferences throws a checked exception until init has run, and
 * getDefaultPageName returns an empty string until then. Messages go under one log tag; debug
 * messages are logged only while debug is set.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Shared state of the analytics library: its context, preferences, log and the one worker thread that its
 * tasks run on.
 */
public final class PageNames {
    public static Boolean debug = Boolean.FALSE;
    private static Context context;
    private static ExecutorService executor;

    public static class PreferencesException extends Exception {
        public PreferencesException(String message) {
            super(message);
        }
    }

    public static synchronized void init(Context ctx) {
        if (context == null && ctx != null) {
            // Prefers the application context and falls back to ctx itself when that is null.
            context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
            AnalyticsManager.init(context);
        }
    }

    public static synchronized ExecutorService getExecutor() {
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor();
        }
        return executor;
    }

    public static SharedPreferences getSharedPreferences() throws PreferencesException {
        if (context == null) {
            throw new PreferencesException("Analytics - not initialised");
        }
        return context.getSharedPreferences("APP_MEASUREMENT_CACHE", Context.MODE_PRIVATE);
    }

    public static String getDefaultPageName() {
        return context == null ? "" : String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
    }

    /** The options sent with every hit: no-data-handler flag, character set and time stamp (seconds). */
    public static java.util.Map<String, Object> getTrackingOptions() {
        java.util.Map<String, Object> options = new java.util.HashMap<String, Object>();
        options.put("ndh", "1");
        options.put("ce", "UTF-8");
        // Converts milliseconds to whole seconds, so 1,700,000,000,500 ms becomes 1,700,000,000.
        options.put("ts", System.currentTimeMillis() / 1000);
        return options;
    }

    public static void log(String format, Object... args) {
        // The message is formatted only when debug is set, so disabled debug logging does no
        // formatting work.
        if (debug) {
            Log.d("ADBMobile", String.format(format, args));
        }
    }

    public static void logError(String format, Object... args) {
        Log.e("ADBMobile", String.format(format, args));
    }
}
