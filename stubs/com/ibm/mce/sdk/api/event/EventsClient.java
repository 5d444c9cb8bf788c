// Stand-in for the push SDK's missing part: the events API.
package com.ibm.mce.sdk.api.event;

import android.content.Context;

import com.ibm.mce.sdk.api.OperationCallback;

public interface EventsClient {
    void sendEvent(Context context, Event event, OperationCallback<Event> callback);
}
