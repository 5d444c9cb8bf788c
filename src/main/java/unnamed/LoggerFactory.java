/*
 * Creates name-tagged loggers that write to the Android log, using the name as tag: log and
 * logWith at debug level, logError at error level.
 */
package unnamed;

import android.util.Log;

/**
 * Makes named loggers that write to the Android log.
 */
public class LoggerFactory {

    public static Logger getLogger(Class<?> cls) {
        // Uses the simple name, so same-named classes from different packages share one tag.
        return new Logger(cls.getSimpleName());
    }

    public static Logger getLogger(String name) {
        return new Logger(name);
    }

    public static class Logger implements Logger2 {
        public final String name;

        public Logger(String name) {
            this.name = name;
        }

        @Override
        public void log(String str) {
            // String.valueOf turns a null message into the text "null" rather than failing.
            Log.d(name, String.valueOf(str));
        }

        public void log(String format, Object... args) {
            // Formats with the default locale; a format that does not fit its arguments throws
            // IllegalFormatException before anything is logged.
            log(String.format(format, args));
        }

        @Override
        public void logError(String str) {
            Log.e(name, String.valueOf(str));
        }

        @Override
        public void logWith(String str, Object obj) {
            Log.d(name, str + " " + obj);
        }

        @Override
        public String getName() {
            return name;
        }
    }
}
