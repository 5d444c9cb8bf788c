package unnamed;

import android.util.Log;

/**
 * The logger of the app's crash-report kits: a tag logs at a level when Android's log allows it.
 */
public class KitLogger {
    /**
     * Uses Android's per-tag log level: true only when level is enabled for tag.
     */
    public boolean isLoggable(String tag, int level) {
        return Log.isLoggable(tag, level);
    }
}
