// Stand-in for the push SDK's missing part: the repeating task that sends queued events.
package com.ibm.mce.sdk.events;

import com.ibm.mce.sdk.task.MceSdkRepeatingTask;

public class EventsTask extends MceSdkRepeatingTask {

    public static final EventsTask INSTANCE = new EventsTask();

    public EventsTask() {
        super(null, new EventsJob());
    }

    public static EventsTask getInstance() {
        return INSTANCE;
    }
}
