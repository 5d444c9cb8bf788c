/*
 * Static logging helpers that tag each message with "FileDownloader." plus a simple class name and
 * format the text through FileDownloadUtils.formatString; the four level helpers all funnel into
 * log with no throwable.
 */
package unnamed;

import android.util.Log;

import com.liulishuo.filedownloader.util.FileDownloadUtils;

public class FileDownloadLogger {
    public static void debug(Object object, String detail, Object... params) {
        FileDownloadLogger.log(Log.DEBUG, object, null, detail, params);
    }

    public static void error(Object object, String detail, Object... arg) {
        FileDownloadLogger.log(Log.ERROR, object, null, detail, arg);
    }

    public static void info(Object object, String detail, Object... arg) {
        FileDownloadLogger.log(Log.INFO, object, null, detail, arg);
    }

    public static void warn(Object object, String detail, Object... arg) {
        FileDownloadLogger.log(Log.WARN, object, null, detail, arg);
    }

    public static void log(int priority, Object object, Throwable throwable, String message, Object... params) {
        // Only WARN and ERROR pass this gate, so debug and info print nothing; for example info
        // gives priority 4, below WARN's 5, and returns here.
        boolean loggable = priority >= Log.WARN;
        if (!loggable) {
            return;
        }
        StringBuilder builder = new StringBuilder();
        builder.append("FileDownloader.");
        // A Class argument names itself and any other object names its runtime class, so passing
        // Foo.class gives the tag FileDownloader.Foo; a null object throws here.
        String string = object instanceof Class ? ((Class) object).getSimpleName() : object.getClass().getSimpleName();
        builder.append(string);
        String key = builder.toString();
        String formatted = FileDownloadUtils.formatString(message, params);
        Log.println(priority, key, formatted);
        // Stack traces are printed only when log is called directly with a throwable.
        if (loggable && throwable != null) {
            throwable.printStackTrace();
        }
    }
}
