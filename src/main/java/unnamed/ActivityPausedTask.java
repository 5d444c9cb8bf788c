/*
 * After checking its thread and setup, ends an activity's resumed period: it cancels both session
 * timers, logs the pause time and adds the time spent since resume to the stored engagement total.
 */
package unnamed;

public final class ActivityPausedTask implements Runnable {
    public ActivitySession owner;
    public long timestamp;

    @Override
    public final void run()
    {
        ActivitySession session = owner;
        long pauseTime = timestamp;
        session.checkOnWorkerThread();
        session.checkInitialized();
        session.sessionTimer.cancel();
        session.engagementTimer.cancel();
        session.getLog().verbose.log("Activity paused, time", Long.valueOf(pauseTime));
        // A zero resume time skips the update; for example, resume 1000, pause 4000 and stored 500
        // give a new stored value of 3500.
        if (session.resumeTime != 0L)
        {
            CachedLongPref engagementTime = session.getPrefs().engagementTime;
            long storedTime = session.getPrefs().engagementTime.get();
            engagementTime.set(pauseTime - session.resumeTime + storedTime);
        }
    }

    public ActivityPausedTask(ActivitySession activitysession, long l)
    {
        owner = activitysession;
        timestamp = l;
    }
}
