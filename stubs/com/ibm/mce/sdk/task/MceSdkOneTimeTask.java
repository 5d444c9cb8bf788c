// Stand-in for the push SDK's missing part: a task that runs once, as its job.
package com.ibm.mce.sdk.task;

import com.ibm.mce.sdk.job.MceSdkOneTimeJob;
import com.ibm.mce.sdk.wi.AlarmListener;

public class MceSdkOneTimeTask {

    public final AlarmListener alarmListener;
    public final MceSdkOneTimeJob job;

    public MceSdkOneTimeTask(AlarmListener alarmListener, MceSdkOneTimeJob job) {
        this.alarmListener = alarmListener;
        this.job = job;
    }
}
