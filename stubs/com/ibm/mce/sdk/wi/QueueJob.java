// Stand-in for the push SDK's missing part: the job that drains a listener's queue.
package com.ibm.mce.sdk.wi;

import android.app.job.JobParameters;
import android.content.Context;

import com.ibm.mce.sdk.alarm.BackOff;
import com.ibm.mce.sdk.job.MceJobService;
import com.ibm.mce.sdk.job.MceSdkOneTimeJob;
import com.ibm.mce.sdk.queue.QueueManger;

import java.util.Map;

public abstract class QueueJob implements MceSdkOneTimeJob<Object> {

    public abstract QueueAlarmListener getListener();

    public QueueAlarmListener.QueuedOperationResult onQueueTrigger(Context context, Map<String, String> extras) {
        return getListener().onQueueTrigger(context, extras);
    }

    public QueueManger getQueueManger(Context context) {
        return getListener().getQueueManger(context);
    }

    public BackOff getBackoff(Context context) {
        return getListener().getBackoff(context);
    }

    @Override
    public boolean startJob(Context context, MceJobService service, Object data, JobParameters params, String jobId) {
        boolean success = getListener().processQueue(context);
        service.reportJobFinished(params, data, this, jobId, success, success ? -1 : getBackoff(context).getBackoffInMs());
        return false;
    }

    @Override
    public void endJob(MceJobService service, Object data) {
    }

    @Override
    public boolean isThreaded() {
        return true;
    }

    @Override
    public long[] getBackoffPlan(Context context) {
        long[] minutes = getBackoff(context).getBackOffTimeInMin();
        long[] plan = new long[minutes.length];
        for (int i = 0; i < minutes.length; i++) {
            plan[i] = minutes[i] * 60000L;
        }
        return plan;
    }
}
