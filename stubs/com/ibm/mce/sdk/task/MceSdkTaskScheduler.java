// Stand-in for the push SDK's missing part: hands tasks to the SDK's job manager.
package com.ibm.mce.sdk.task;

import android.content.Context;

import com.ibm.mce.sdk.job.MceJobManager;

import java.util.Map;

public class MceSdkTaskScheduler {

    public static void startOneTimeTask(Context context, MceSdkOneTimeTask task, Map<String, String> extras, boolean now) {
        MceJobManager.scheduleOneTimeJob(context, task.job, extras);
    }

    public static void startRepeatingTask(Context context, MceSdkRepeatingTask task, Map<String, String> extras, boolean immediateFirstRun) {
        MceJobManager.scheduleRepeatingJob(context, task.job, extras, immediateFirstRun);
    }

    public static void cancel(Context context, MceSdkRepeatingTask task) {
        MceJobManager.cancel(context, task.job.getClass());
    }

    public static void cancelQueuedTask(Context context, MceSdkOneTimeTask task) {
        MceJobManager.cancel(context, task.job.getClass());
    }
}
