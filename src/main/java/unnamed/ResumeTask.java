package unnamed;

import android.app.Activity;
import android.content.SharedPreferences;

/**
 * Lifecycle start: notes the resumed activity and counts a launch when the app comes back after more than the
 * session timeout (300 s) or for the first time.
 */
public final class ResumeTask implements Runnable {
    public static final long SESSION_TIMEOUT = 300000L;
    public final Activity activity;

    public ResumeTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The activity is noted even when the preferences below cannot be read.
        ActivityMonitor.onResume(activity);
        try {
            SharedPreferences prefs = PageNames.getSharedPreferences();
            // Zero means no pause was ever recorded, which counts as a first launch.
            long pausedAt = prefs.getLong("ADMS_PauseDate", 0L);
            // Strictly greater: paused at t, resuming at t + 300000 ms does not count, but t +
            // 300001 ms does.
            if (pausedAt == 0L || System.currentTimeMillis() - pausedAt > SESSION_TIMEOUT) {
                prefs.edit().putInt("ADMS_Launches", prefs.getInt("ADMS_Launches", 0) + 1)
                        .putLong("ADMS_SessionStart", System.currentTimeMillis()).apply();
            }
        } catch (PageNames.PreferencesException e) {
            PageNames.logError("Analytics - Error starting lifecycle (%s).", e.getMessage());
        }
    }
}
