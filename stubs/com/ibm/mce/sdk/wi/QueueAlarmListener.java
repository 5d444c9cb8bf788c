// Stand-in for the push SDK's missing part: work held in a queue; each queued task is handed to onQueueTrigger until it succeeds.
package com.ibm.mce.sdk.wi;

import android.content.Context;

import com.ibm.mce.sdk.alarm.BackOff;
import com.ibm.mce.sdk.queue.QueueManger;
import com.ibm.mce.sdk.queue.TasksQueue;
import com.ibm.mce.sdk.util.HttpHelper;
import com.ibm.mce.sdk.util.Logger;

import java.util.Map;

public abstract class QueueAlarmListener extends WakefulAlarmListener {

    public QueueAlarmListener(String name) {
        super(name);
    }

    public abstract QueuedOperationResult onQueueTrigger(Context context, Map<String, String> extras);

    public abstract QueueManger getQueueManger(Context context);

    public abstract BackOff getBackoff(Context context);

    public long getSchedulingInterval(Context context) {
        return getBackoff(context).getBackoffInMs();
    }

    @Override
    public long getMaxAge(Context context) {
        return 0;
    }

    @Override
    public void onWakefulTrigger(Context context, Map<String, String> extras) {
        processQueue(context);
    }

    /** Runs the queued tasks in order; stops at the first failure and returns false then. */
    public boolean processQueue(Context context) {
        applicationContext = context.getApplicationContext();
        QueueManger queue = getQueueManger(context);
        BackOff backOff = getBackoff(context);
        TasksQueue.Task task;
        while ((task = queue.next()) != null) {
            QueuedOperationResult result = onQueueTrigger(context, task.extras);
            if (!result.isSuccess()) {
                Logger.d(name, "Queued task failed, backing off");
                backOff.increase();
                queue.failed();
                return false;
            }
            queue.remove(task);
        }
        backOff.reset();
        queue.success();
        return true;
    }

    public static class QueuedOperationResult {
        public final boolean success;
        public final HttpHelper.Response httpResponse;

        public QueuedOperationResult(boolean success) {
            this(success, null);
        }

        public QueuedOperationResult(boolean success, HttpHelper.Response httpResponse) {
            this.success = success;
            this.httpResponse = httpResponse;
        }

        public boolean isSuccess() {
            return success;
        }
    }
}
