// Stand-in for the push SDK's missing part: adds tasks to a queue and starts the job that drains it.
package com.ibm.mce.sdk.queue;

import android.content.Context;

import com.ibm.mce.sdk.Preferences;
import com.ibm.mce.sdk.job.MceJobManager;
import com.ibm.mce.sdk.job.MceSdkOneTimeJob;
import com.ibm.mce.sdk.util.Logger;
import com.ibm.mce.sdk.wi.QueueAlarmListener;

import java.util.Map;

public class QueueManger {

    public static final String TAG = "QueueManger";

    public final Context context;
    public final TasksQueue queue;

    public QueueManger(Context context, TasksQueue queue) {
        this.context = context;
        this.queue = queue;
    }

    public void add(QueueAlarmListener listener, Map<String, String> extras) {
        queue.add(listener.getClass().getName(), extras);
        try {
            MceJobManager.scheduleOneTimeJob(context, (MceSdkOneTimeJob) listener.getJobClass(context).newInstance(), null);
        } catch (ReflectiveOperationException e) {
            Logger.e(TAG, "Failed to schedule queue job for " + listener.name, e);
        }
    }

    public TasksQueue.Task next() {
        return queue.first();
    }

    public void remove(TasksQueue.Task task) {
        queue.remove(task.id);
    }

    public void success() {
        Preferences.setLong(context, "queue." + queue.tableName + ".lastSuccess", System.currentTimeMillis());
    }

    public void failed() {
        Preferences.setLong(context, "queue." + queue.tableName + ".lastFailure", System.currentTimeMillis());
    }

    public void clearQueue() {
        queue.clear();
    }

    public static void setLastClearTime(Context context, long time) {
        Preferences.setLong(context, "queue.lastClearTime", time);
    }
}
