// Stand-in for the push SDK's missing part: stops the SDK's scheduled work.
package com.ibm.mce.sdk.alarm;

import android.app.job.JobScheduler;
import android.content.Context;

import com.ibm.mce.sdk.wi.AlarmScheduler;

public class AlarmHelper {

    public static void disableSdkAlarms(Context context) {
        AlarmScheduler.clear(context);
        ((JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE)).cancelAll();
    }
}
