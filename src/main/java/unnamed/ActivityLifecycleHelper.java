/*
 * Declares two nested interfaces: an empty Logger, and Callbacks, whose seven methods each receive
 * the Activity that a lifecycle step concerns, plus a state Bundle for the create and save steps.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

/** Types of the activity-lifecycle forwarding: the callbacks that ActivityLifecycleForwarder calls. */
public final class ActivityLifecycleHelper {

    public interface Logger {
    }

    public interface Callbacks {
        void onCreated(Activity activity, Bundle savedInstanceState);

        void onDestroyed(Activity activity);

        void onPaused(Activity activity);

        void onResumed(Activity activity);

        void onSaveInstanceState(Activity activity, Bundle outState);

        void onStarted(Activity activity);

        void onStopped(Activity activity);
    }
}
