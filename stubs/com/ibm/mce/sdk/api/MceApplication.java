// Stand-in for the push SDK's missing part: com.ibm.mce.sdk.api.MceApplication, the Application base class that
// tracks the foreground activity and (re)starts the SDK.
package com.ibm.mce.sdk.api;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.ibm.mce.sdk.Preferences;

public class MceApplication extends Application {
    private static Activity currentForegroundActivity;

    public static Activity getCurrentForegroundActivity() {
        return currentForegroundActivity;
    }

    /** Starts the SDK again: clears its stopped flag. */
    public static void restart(Context context) {
        Preferences.setBoolean(context, "sdkStopped", false);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity activity) {
                currentForegroundActivity = activity;
            }

            @Override
            public void onActivityPaused(Activity activity) {
                currentForegroundActivity = null;
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }
}
