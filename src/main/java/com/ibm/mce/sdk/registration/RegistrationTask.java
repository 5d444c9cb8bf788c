package com.ibm.mce.sdk.registration;

import android.content.Context;

import com.ibm.mce.sdk.job.MceSdkOneTimeJob;
import com.ibm.mce.sdk.task.MceSdkOneTimeTask;
import com.ibm.mce.sdk.task.MceSdkTaskScheduler;
import com.ibm.mce.sdk.wi.AlarmListener;

import java.util.Map;

/**
 * One-time task that runs registration through either the alarm listener or the job, whichever the
 * scheduler picks.
 */
public class RegistrationTask extends MceSdkOneTimeTask {
    public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp\n5725E28, 5725S01, 5725I03\n\u05b2\u00a9 Copyright Example Corp. 2018, ${YEAR}.\nUS Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with Example Corp.\n\n";

    /**
     * Shared instance handed to the scheduler on every start.
     */
    public static final RegistrationTask INSTANCE = new RegistrationTask(new RegistrationIntentService(), new RegistrationJob());

    /**
     * Starts the RegistrationTask as a one-time task.
     * 
     * @param context context used to start the task
     * @param extra optional data to be passed to the task
     *
     */
    public static void start(Context context, Map<String, String> extra) {
        // The last argument is passed as true on every start.
        MceSdkTaskScheduler.startOneTimeTask(context, INSTANCE, extra, true);
    }

    public RegistrationTask(AlarmListener alarmListener, MceSdkOneTimeJob sdkJob) {
        super(alarmListener, sdkJob);
    }
}
