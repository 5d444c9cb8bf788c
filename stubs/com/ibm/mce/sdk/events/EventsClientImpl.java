// Stand-in for the push SDK's missing part: sends an event now and reports the outcome.
package com.ibm.mce.sdk.events;

import android.content.Context;

import com.ibm.mce.sdk.api.OperationCallback;
import com.ibm.mce.sdk.api.OperationResult;
import com.ibm.mce.sdk.api.event.Event;
import com.ibm.mce.sdk.api.event.EventsClient;
import com.ibm.mce.sdk.util.MainThreadExecutor;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class EventsClientImpl implements EventsClient {

    public static final Executor EVENTS_EXECUTOR = Executors.newSingleThreadExecutor();

    public final Executor executor;

    public EventsClientImpl(Executor executor) {
        this.executor = executor;
    }

    public EventsClientImpl(boolean executeApiCallsOnMainThread) {
        this(executeApiCallsOnMainThread ? new MainThreadExecutor() : EVENTS_EXECUTOR);
    }

    /** Called when a queued event that carried this request id was sent; no caller here queues one with a request id. */
    public static void sendCallback(String requestId) {
    }

    @Override
    public void sendEvent(final Context context, final Event event, final OperationCallback<Event> callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                OperationResult result;
                try {
                    result = EventsManager.sendEvent(context, event);
                } catch (Exception e) {
                    result = new OperationResult(false, null, e);
                }
                if (callback != null) {
                    if (result.isSuccess()) {
                        callback.onSuccess(event, result);
                    } else {
                        callback.onFailure(event, result);
                    }
                }
            }
        });
    }
}
