// Stand-in for the push SDK's missing part: the SDK's registration with the push service.
// The push service itself can't be had: registration answers locally (a new user id and channel id are made
// here and stored); the push token is then taken from the delivery channel through the registration queue.
package com.ibm.mce.sdk.registration;

import android.content.Context;

import com.ibm.mce.sdk.api.Constants;
import com.ibm.mce.sdk.api.MceSdk;
import com.ibm.mce.sdk.api.OperationResult;
import com.ibm.mce.sdk.util.Logger;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.TimeZone;
import java.util.UUID;

import unnamed.RegistrationStore;

public class RegistrationManager {

    public static final String TAG = "RegistrationManager";

    public static OperationResult registerSdk(Context context) {
        RegistrationStore.setUserId(context, UUID.randomUUID().toString());
        RegistrationStore.setChannelId(context, UUID.randomUUID().toString());
        OperationResult result = storeRegistration(context);
        if (result.isSuccess()) {
            RegistrationClientImpl.setRegisteredVersion(context);
            Logger.i(TAG, "Sdk registered: user " + RegistrationStore.getUserId(context) + ", channel " + RegistrationStore.getChannelId(context));
            DeliveryChannel.broadcastFeedback(context, Constants.Feedback.BroadcastAction.SDK_REGISTERED, null, null);
            RegistrationIntentService.addToQueue(context, RegistrationIntentService.RegistrationType.DELIVERY_CHANNEL_REGISTRATION);
        }
        return result;
    }

    public static OperationResult updateSdkRegistration(Context context, String oldAppKey) {
        OperationResult result = storeRegistration(context);
        if (result.isSuccess()) {
            RegistrationStore.remove(context, RegistrationStore.oldAppKeyPref);
            DeliveryChannel.broadcastFeedback(context, Constants.Feedback.BroadcastAction.SDK_REGISTRATION_UPDATED, null, null);
        }
        return result;
    }

    public static OperationResult updateTimezone(Context context) {
        RegistrationStore.setString(context, "timezoneId", TimeZone.getDefault().getID());
        return new OperationResult(true, null, null);
    }

    public static OperationResult updateZebraRegistration(Context context) {
        return new OperationResult(false, null, new IllegalStateException("Zebra client not available"));
    }

    /** Keeps the registration record: app key, user, channel and push token. */
    public static OperationResult storeRegistration(Context context) {
        try {
            JSONObject registration = new JSONObject();
            registration.put("appKey", RegistrationStore.getAppKey(context));
            registration.put("userId", RegistrationStore.getUserId(context));
            registration.put("channelId", RegistrationStore.getChannelId(context));
            registration.put("pushToken", RegistrationStore.getRegistrationId(context));
            registration.put("sdkVersion", MceSdk.getSdkVerNumber());
            RegistrationStore.setStoredRegistration(context, registration.toString());
            return new OperationResult(true, null, null);
        } catch (JSONException e) {
            return new OperationResult(false, null, e);
        }
    }
}
