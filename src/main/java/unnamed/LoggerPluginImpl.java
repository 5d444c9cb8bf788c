package unnamed;

import android.util.Log;

/**
 * The crash-report kit installed at start: logs an uncaught exception, then hands it to the handler that was
 * in place before.
 */
public class LoggerPluginImpl implements Thread.UncaughtExceptionHandler {
    public final Thread.UncaughtExceptionHandler previous;

    public LoggerPluginImpl() {
        // Read before installing this object; read afterwards it would be this object, and
        // uncaughtException would call itself.
        previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable error) {
        Log.e("LoggerPluginImpl", "Uncaught exception in " + thread.getName(), error);
        // With no earlier handler, the exception is only logged.
        if (previous != null) {
            previous.uncaughtException(thread, error);
        }
    }
}
