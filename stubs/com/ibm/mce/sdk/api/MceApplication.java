// Stand-in for the push SDK's missing part: the Application base that starts the SDK.
// Reads MceConfig.json from the class path (appKey, senderId, baseUrl, messagingService), starts the registration client
// with it, and reports activity resumes and pauses to the SDK.
package com.ibm.mce.sdk.api;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.ibm.mce.sdk.MceServerUrl;
import com.ibm.mce.sdk.util.Logger;

import org.json.JSONObject;

import java.io.InputStream;
import java.util.Scanner;

public class MceApplication extends Application {

    public static final String TAG = "MceApplication";
    public static Activity currentForegroundActivity;

    public static Activity getCurrentForegroundActivity() {
        return currentForegroundActivity;
    }

    public static MceSdkConfiguration readConfiguration(Context context) throws Exception {
        InputStream in = MceApplication.class.getClassLoader().getResourceAsStream("MceConfig.json");
        if (in == null) {
            throw new java.io.FileNotFoundException("MceConfig.json");
        }
        String text;
        try {
            text = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        } finally {
            in.close();
        }
        JSONObject json = new JSONObject(text);
        MceSdkConfiguration configuration = new MceSdkConfiguration(json.getString("appKey"), json.optString("senderId", null));
        if (json.has("baseUrl")) {
            configuration.baseUrl = json.getString("baseUrl");
        }
        if (json.has("messagingService")) {
            configuration.setMessagingService(MceSdkConfiguration.MessagingService.valueOf(json.getString("messagingService")));
        }
        return configuration;
    }

    public static void start(Context context) {
        try {
            MceSdkConfiguration configuration = readConfiguration(context);
            MceServerUrl.setBaseUrl(configuration.getBaseUrl());
            MceSdk.getRegistrationClient().start(context, configuration);
        } catch (Exception e) {
            Logger.e(TAG, "Failed to read the SDK configuration (MceConfig.json on the class path)", e);
        }
    }

    public static void restart(Context context) {
        start(context.getApplicationContext());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity activity) {
                currentForegroundActivity = activity;
                MceSdk.handleOnResume(activity.getApplicationContext());
            }

            @Override
            public void onActivityPaused(Activity activity) {
                currentForegroundActivity = null;
                MceSdk.handleOnPause(activity.getApplicationContext());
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
        if (!MceSdk.isSdkStopped(this)) {
            start(this);
        }
    }
}
