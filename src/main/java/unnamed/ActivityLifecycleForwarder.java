package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Composite Delegate class for the {@link Application.ActivityLifecycleCallbacks}. This class is used to forward
 * calls to {@link Application.ActivityLifecycleCallbacks} to a user defined {@link ActivityLifecycleHelper.Callbacks}.
 */
public class ActivityLifecycleForwarder  implements Application.ActivityLifecycleCallbacks
{
    /**
     * The logger passed to the constructor is not kept; only these callbacks receive events.
     */
    public final ActivityLifecycleHelper.Callbacks callbacks;

    /**
     * Constructor Method
     *
     * @param callbacks User defined lifecycle callbacks
     */
    public ActivityLifecycleForwarder(ActivityLifecycleHelper.Logger logger, ActivityLifecycleHelper.Callbacks callbacks) {
        this.callbacks = callbacks;
    }

    /**
     * Forwards onActivityCreated to the user
     *
     * @param activity the activity being created
     * @param savedInstanceState A Bundle object containing activity's previous state
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        callbacks.onCreated(activity, savedInstanceState);
    }

    /**
     * Forwards onActivityDestroyed to the user
     *
     * @param activity the activity being destroyed
     */
    @Override
    public void onActivityDestroyed(Activity activity) {
        callbacks.onDestroyed(activity);
    }

    /**
     * Forwards onActivityPaused to the user
     *
     * @param activity the activity being paused
     */
    @Override
    public void onActivityPaused(Activity activity) {
        callbacks.onPaused(activity);
    }

    /**
     * Forwards onActivityResumed to the user
     *
     * @param activity the activity being resumed
     */
    @Override
    public void onActivityResumed(Activity activity) {
        callbacks.onResumed(activity);
    }

    /**
     * Forwards onActivitySaveInstanceState to the user
     *
     * @param activity the activity that is being saved
     */
    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        // The outState bundle is the one the framework saves, so writes made by the callback
        // persist.
        callbacks.onSaveInstanceState(activity, outState);
    }

    /**
     * Forwards onActivityStarted to the user
     *
     * @param activity the activity being started
     */
    @Override
    public void onActivityStarted(Activity activity) {
        callbacks.onStarted(activity);
    }

    /**
     * Forwards onActivityStopped to the user
     *
     * @param activity the activity being stopped
     */
    @Override
    public void onActivityStopped(Activity activity) {
        callbacks.onStopped(activity);
    }
}
