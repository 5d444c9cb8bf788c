// Stand-in for the push SDK's missing part: the job that resends queued location events (LocationEventsIntentService's queue).
package com.ibm.mce.sdk.location;

import com.ibm.mce.sdk.wi.QueueAlarmListener;
import com.ibm.mce.sdk.wi.QueueJob;

public class LocationEventsJob extends QueueJob {

    @Override
    public QueueAlarmListener getListener() {
        return new LocationEventsIntentService();
    }
}
