// Stand-in for the push SDK's missing part: the registration task queue.
package com.ibm.mce.sdk.registration;

import android.content.Context;

import com.ibm.mce.sdk.queue.TasksQueue;

public class RegistrationTasksQueue extends TasksQueue {

    public RegistrationTasksQueue(Context context) {
        super(context, "mceRegistrationQueue.db", new RegistrationTasksTable(), RegistrationTasksTable.TABLE_NAME);
    }
}
