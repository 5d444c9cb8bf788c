package com.gm.dsa.core.sdk.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.gm.dsa.rest.sdk.enums.ModelRequestType;

import unnamed.CarouselImageUrlsTask;
import unnamed.ModelOptionsTask;
import unnamed.ModelTrimOverviewTask;
import unnamed.PackageOptionsTask;
import unnamed.CabBedsTask;
import unnamed.ModelMMCSTask;
import unnamed.ModelDetailTask;
import unnamed.ModelsTask;
import unnamed.ModelTrimTask;
import unnamed.DriveTypeTask;
import unnamed.ModelYearsTask;
import unnamed.RequestDispatcher;
import unnamed.ServiceRequest;
import unnamed.TurboApplication;
import unnamed.TurboCallbacks;

/**
 * Service responsible for handling model requests
 */
public class ModelService extends Service {

    /**
     * This is a factory method which creates a ServiceRequest based on the ModelRequestType
     *
     * @param type Type of the request
     * @param data Callbacks for this request
     * @return Service request
     */
    public final ServiceRequest createRequest(ModelRequestType type, TurboCallbacks data) {
        switch (type) {
            case MODELS:
                return new ModelsTask(data);
            case MODEL_YEARS:
                return new ModelYearsTask(data);
            case MODEL_DETAIL:
                return new ModelDetailTask(data);
            case CAB_BEDS:
                return new CabBedsTask(data);
            case DRIVE_TYPE:
                return new DriveTypeTask(data);
            case MODEL_TRIM:
                return new ModelTrimTask(data);
            case MODEL_TRIM_OVERVIEW:
                return new ModelTrimOverviewTask(data);
            case MODEL_OPTIONS:
                return new ModelOptionsTask(data);
            case MODEL_MMCS:
                return new ModelMMCSTask(data);
            case MODEL_PACKAGES_OPTIONS:
                return new PackageOptionsTask(data);
            case CAROUSEL_IMAGE_URLS:
                return new CarouselImageUrlsTask(data);
            // Any other type yields null, and that null is then handed to the dispatcher.
            default:
                return null;
        }
    }

    /**
     * Execute the request
     *
     * @param intent  Which contains:
     *                <ul>
     *                <li>data such as filter criteria,</li>
     *                <li>Request type</li>
     *                <li>A pending intent and receiver to send back data</li>
     *                </ul>
     * @param flags   n/a
     * @param startId n/a
     * @return START_STICKY
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            // valueOf throws when the action is missing or is not a ModelRequestType constant
            // name.
            ModelRequestType type = ModelRequestType.valueOf(intent.getAction());
            TurboCallbacks callbacks = new TurboCallbacks(intent, (TurboApplication) getApplication());
            ServiceRequest request = createRequest(type, callbacks);
            RequestDispatcher dispatcher = (RequestDispatcher) ((TurboApplication) getApplication()).getDispatcher();
            dispatcher.dispatch(request);
        } else {
            // A null Intent is what a restarted sticky service receives; nothing is dispatched for
            // it.
            return super.onStartCommand(null, flags, startId);
        }
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
