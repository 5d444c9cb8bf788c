/*
 * Turns a start intent into a tow request. The action selects a TowRequestType, the intent and
 * application become TowCallbacks, and createRequest builds the task, which then goes to the
 * application's dispatcher.
 */
package com.gm.dsa.core.sdk.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.gm.dsa.rest.sdk.enums.TowRequestType;

import unnamed.RequestDispatcher;
import unnamed.ServiceRequest;
import unnamed.TowCallbacks;
import unnamed.TowReverseTask;
import unnamed.TurboApplication;

public class TowService extends Service {
    /**
     * This is a factory method which creates a ServiceRequest based on the TowRequestType
     *
     * @param type Type of the request
     * @param data Callbacks for this request
     * @return Service request
     */
    public final ServiceRequest createRequest(TowRequestType type, TowCallbacks data) {
        // Only the constant at ordinal 9 builds a TowReverseTask, and every other type yields
        // null, so reordering TowRequestType changes which action gets the task.
        if (type.ordinal() != 9) {
            return null;
        }
        return new TowReverseTask(data);
    }

    public final TurboApplication getApp() {
        return (TurboApplication) getApplication();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            // valueOf fails on a missing or unknown action, so such intents throw before any
            // callbacks are built.
            TowRequestType type = TowRequestType.valueOf(intent.getAction());
            TowCallbacks callbacks = new TowCallbacks(intent, getApp());
            ServiceRequest request = createRequest(type, callbacks);
            RequestDispatcher dispatcher = (RequestDispatcher) getApp().getDispatcher();
            dispatcher.dispatch(request);
        } else {
            return super.onStartCommand(null, flags, startId);
        }
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
