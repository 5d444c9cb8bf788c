/*
 * Maps a start intent's action onto a PropertiesRequestType, builds the matching task through
 * createRequest and passes it to the application's dispatcher. The callbacks wrap the intent and
 * application so the task can report back.
 */
package com.gm.dsa.core.sdk.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.gm.dsa.rest.sdk.enums.PropertiesRequestType;

import unnamed.PropertiesCallbacks;
import unnamed.BrightcoveVideosTask;
import unnamed.RequestDispatcher;
import unnamed.ServiceRequest;
import unnamed.TurboApplication;

public class PropertiesService extends Service {
    /**
     * This is a factory method which creates a ServiceRequest based on the PropertiesRequestType
     *
     * @param type Type of the request
     * @param data Callbacks for this request
     * @return Service request
     */
    public final ServiceRequest createRequest(PropertiesRequestType type, PropertiesCallbacks data) {
        int ordinal = type.ordinal();
        // Only the constant at ordinal 4 passes, since 4 is already not 2. Every other ordinal, 2
        // included, falls through to null, and that null still goes to the dispatcher.
        if (ordinal != 2 && ordinal == 4) {
            return new BrightcoveVideosTask(data);
        }
        return null;
    }

    public final TurboApplication getApp() {
        return (TurboApplication) getApplication();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            PropertiesRequestType type = PropertiesRequestType.valueOf(intent.getAction());
            PropertiesCallbacks callbacks = new PropertiesCallbacks(intent, getApp());
            ServiceRequest request = createRequest(type, callbacks);
            RequestDispatcher dispatcher = (RequestDispatcher) getApp().getDispatcher();
            dispatcher.dispatch(request);
        } else {
            return super.onStartCommand(null, flags, startId);
        }
        // START_STICKY lets the system recreate the service after it is killed. A restart with no
        // pending start then arrives with a null intent, which the branch above handles.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
