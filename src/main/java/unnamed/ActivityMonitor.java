package unnamed;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * The analytics library's view of the app's lifecycle: the activity last resumed and when the app was last paused.
 */
public final class ActivityMonitor {
    /**
     * Held weakly, so a destroyed activity can be collected and get() may return null.
     */
    public static WeakReference<Activity> currentActivity = new WeakReference<>(null);
    /**
     * Wall-clock milliseconds of the last onPause; 0 until the first pause.
     */
    public static volatile long pausedAt;

    public static void onResume(Activity activity) {
        currentActivity = new WeakReference<>(activity);
    }

    public static void onPause() {
        pausedAt = System.currentTimeMillis();
    }
}
