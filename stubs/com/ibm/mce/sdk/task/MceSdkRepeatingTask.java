// Stand-in for the push SDK's missing part: a task that repeats, as its job.
package com.ibm.mce.sdk.task;

import com.ibm.mce.sdk.job.MceSdkRepeatingJob;
import com.ibm.mce.sdk.wi.AlarmListener;

public class MceSdkRepeatingTask {

    public final AlarmListener alarmListener;
    public final MceSdkRepeatingJob job;

    public MceSdkRepeatingTask(AlarmListener alarmListener, MceSdkRepeatingJob job) {
        this.alarmListener = alarmListener;
        this.job = job;
    }
}
