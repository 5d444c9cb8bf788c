// Stand-in for the push SDK's missing part: the queued events API.
package com.ibm.mce.sdk.api.event;

import android.content.Context;

public interface QueueEventsClient {
    void sendEvent(Context context, Event event);

    void sendEvent(Context context, Event event, boolean sendNow);
}
