/*
 * Turns start intents into authentication requests and hands them to the application's shared
 * dispatcher. The intent's action string picks an AuthenticateAction constant, and the intent and
 * application are wrapped as callbacks. That constant's create method then builds the request from
 * the callbacks. The service can only be started, never bound.
 */
package com.gm.dsa.core.sdk.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import unnamed.AuthenticateCallbacks;
import unnamed.AuthenticateData;
import unnamed.AuthenticateRequest;
import unnamed.RequestDispatcher;
import unnamed.ServiceRequest;
import unnamed.TurboApplication;

public class AuthenticateService extends Service {
    /**
     * Each constant supplies its own create body; AUTHENTICATE is the only one and wraps the data
     * in an AuthenticateRequest.
     */
    public enum AuthenticateAction {
        AUTHENTICATE {
            @Override
            public ServiceRequest create(AuthenticateData authenticateData) {
                return new AuthenticateRequest(authenticateData);
            }
        };

        public abstract ServiceRequest create(AuthenticateData authenticateData);
    }

    public enum AuthenticateSubject {
        USER
    }

    public final TurboApplication getApp() {
        return (TurboApplication) getApplication();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            // valueOf needs the action to match a constant name exactly, so an unknown or missing
            // action throws here before anything is dispatched.
            AuthenticateAction action = AuthenticateAction.valueOf(intent.getAction());
            AuthenticateCallbacks callbacks = new AuthenticateCallbacks(intent, getApp());
            ServiceRequest request = action.create(callbacks);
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
