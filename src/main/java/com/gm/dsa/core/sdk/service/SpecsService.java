/*
 * Resolves a SpecsRequestType from a start intent's action, wraps the intent and application as
 * SpecsCallbacks, builds the task through createRequest and dispatches it. The dispatcher is the
 * application's shared one.
 */
package com.gm.dsa.core.sdk.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.gm.dsa.rest.sdk.enums.SpecsRequestType;

import unnamed.ModelSpecificationsTask;
import unnamed.ModelDimensionsTask;
import unnamed.EngineListTask;
import unnamed.ModelCapacitiesRequestTask;
import unnamed.RequestDispatcher;
import unnamed.ServiceRequest;
import unnamed.SpecsCallbacks;
import unnamed.TrimSpecsTask;
import unnamed.TurboApplication;

public class SpecsService extends Service {
    /**
     * This is a factory method which creates a ServiceRequest based on the SpecRequestType
     *
     * @param type Type of the request
     * @param data Callbacks for this request
     * @return Service request
     */
    public final ServiceRequest createRequest(SpecsRequestType type, SpecsCallbacks data) {
        // The checks go by declaration position, so reordering SpecsRequestType changes which task
        // is built. Ordinal 0 gives TrimSpecsTask, 2 gives ModelSpecificationsTask, 7 gives
        // ModelDimensionsTask, 4 gives ModelCapacitiesRequestTask and 5 gives EngineListTask. Any
        // other ordinal, such as 1 or 3, returns null, and that null still reaches the dispatcher.
        int ordinal = type.ordinal();
        if (ordinal != 0) {
            if (ordinal != 2) {
                if (ordinal != 7) {
                    if (ordinal != 4) {
                        if (ordinal != 5) {
                            return null;
                        }
                        return new EngineListTask(data);
                    }
                    return new ModelCapacitiesRequestTask(data);
                }
                return new ModelDimensionsTask(data);
            }
            return new ModelSpecificationsTask(data);
        }
        return new TrimSpecsTask(data);
    }

    public final TurboApplication getApp() {
        return (TurboApplication) getApplication();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            // valueOf throws if the action is null or names no constant, so nothing is dispatched
            // for such an intent.
            SpecsRequestType type = SpecsRequestType.valueOf(intent.getAction());
            SpecsCallbacks callbacks = new SpecsCallbacks(intent, getApp());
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
