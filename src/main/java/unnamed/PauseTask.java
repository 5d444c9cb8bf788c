package unnamed;

/**
 * Lifecycle pause: stores when the app was paused, which the next {@link ResumeTask} compares with the session
 * timeout.
 */
public final class PauseTask implements Runnable {
    @Override
    public void run() {
        try {
            // apply() writes in the background, so the pause time may not be on disk yet when the
            // process ends.
            PageNames.getSharedPreferences().edit().putLong("ADMS_PauseDate", ActivityMonitor.pausedAt).apply();
        } catch (PageNames.PreferencesException e) {
            PageNames.logError("Analytics - Error pausing lifecycle (%s).", e.getMessage());
        }
    }
}
