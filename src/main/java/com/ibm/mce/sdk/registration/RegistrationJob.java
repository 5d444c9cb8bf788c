/*
 * Job-based counterpart of RegistrationIntentService's trigger. It makes the same dispatch on the
 * REGISTRATION_TYPE extra, but it works from the context it is given. Through
 * RegistrationQueueManger it shares the same process-wide registration queue, and its back-off
 * table is identical. getListener returns a fresh RegistrationIntentService, which ties the job to
 * the alarm listener.
 */
package com.ibm.mce.sdk.registration;

import android.content.Context;

import com.ibm.mce.sdk.alarm.BackOff;
import com.ibm.mce.sdk.api.MceSdk;
import com.ibm.mce.sdk.api.OperationResult;
import com.ibm.mce.sdk.api.registration.RegistrationDetails;
import com.ibm.mce.sdk.queue.QueueManger;
import com.ibm.mce.sdk.util.Logger;
import com.ibm.mce.sdk.wi.QueueAlarmListener;
import com.ibm.mce.sdk.wi.QueueAlarmListener.QueuedOperationResult;
import com.ibm.mce.sdk.wi.QueueJob;

import java.util.Map;

import unnamed.RegistrationStore;

public class RegistrationJob extends QueueJob {
    public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp\n5725E28, 5725S01, 5725I03\n\u05b2\u00a9 Copyright Example Corp. 2018, ${YEAR}.\nUS Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with Example Corp.\n\n";
    public static final String TAG = "RegistrationJob";

    @Override
    public QueuedOperationResult onQueueTrigger(Context context, Map<String, String> extras) {

    	Logger.d(TAG, "Registration onQueueTrigger was called");
        
        RegistrationDetails curRegDetails = MceSdk.getRegistrationClient().getRegistrationDetails(context);
        boolean isSdkRegistered = false;
        // Registration counts only when both the channel id and the user id are present. Branches
        // that need it return success when it is absent, so the item is dropped rather than
        // failed.
        if (curRegDetails.getChannelId() != null && curRegDetails.getUserId() != null) {
        	isSdkRegistered = true;
        }
        
        if (extras != null) {
            String type = extras.get(RegistrationIntentService.REGISTRATION_TYPE);
            // An extras map with no type is reported as success and nothing is dispatched.
            if(type == null) {
                return new QueuedOperationResult(true);
            }
            Logger.d(TAG, "Registration queue trigger: type = " + type);
            if (RegistrationIntentService.RegistrationType.DELIVERY_CHANNEL_REGISTRATION.name().equals(type)) {
            	Logger.d(TAG, "Registration queue trigger: registering with delivery channel...");
                if (isSdkRegistered) {
                    return new QueuedOperationResult(DeliveryChannel.register(context));
                } else {
                	Logger.d(TAG, "Sdk not registered. Aborting...");
                	return new QueuedOperationResult(true);
                }
            } else if (RegistrationIntentService.RegistrationType.DELIVERY_CHANNEL_REGISTRATION_UPDATE.name().equals(type)) {
            	Logger.d(TAG, "Registration queue trigger: updating registration with delivery channel...");
                if (isSdkRegistered) {
                    return new QueuedOperationResult(DeliveryChannel.register(context));
                } else {
                	Logger.d(TAG, "Sdk not registered. Aborting...");
                	return new QueuedOperationResult(true);
                }
            } else if (type.equals(RegistrationIntentService.RegistrationType.SDK_REGISTRATION.name())) {
            	Logger.d(TAG, "Registration queue trigger: registering the sdk...");
                // Registration calls here receive the given context directly.
                OperationResult result = RegistrationManager.registerSdk(context);
                return new QueuedOperationResult(result.isSuccess(), result.getHttpResponse());
            } else if (type.equals(RegistrationIntentService.RegistrationType.SDK_REGISTRATION_UPDATE.name())) {
            	Logger.d(TAG, "Registration queue trigger: sdk registration update...");
                // This branch also proceeds when a stored registration exists without current ids.
                // The "appKey" value may be null.
                if (isSdkRegistered || RegistrationStore.getStoredRegistration(context) != null) {
					OperationResult result = RegistrationManager.updateSdkRegistration(context, extras.get("appKey"));
					return new QueuedOperationResult(result.isSuccess(), result.getHttpResponse());
				} else {
					Logger.d(TAG, "Sdk not registered. Aborting...");
					return new QueuedOperationResult(true);
				}
            } else if (type.equals(RegistrationIntentService.RegistrationType.TIMEZONE_UPDATE.name())) {
            	Logger.d(TAG, "Registration queue trigger: timezone update...");
                if (isSdkRegistered) {
                    OperationResult result = RegistrationManager.updateTimezone(context);
                    return new QueuedOperationResult(result.isSuccess(), result.getHttpResponse());
                } else {
                	Logger.d(TAG, "Sdk not registered. Aborting...");
                    return new QueuedOperationResult(true);
                }
            } else if (type.equals(RegistrationIntentService.RegistrationType.ZEBRA_REGISTRATION.name())) {
            	Logger.d(TAG, "Registration queue trigger: zebra registration update...");
        			// No registration check applies to the Zebra update.
        			OperationResult result = RegistrationManager.updateZebraRegistration(context);
        			return new QueuedOperationResult(result.isSuccess(), result
        					.getHttpResponse());
            }
        } else {

        	Logger.d(TAG, "Registration wakeful trigger: extra = null, the extra should define a type "
        			+ RegistrationIntentService.REGISTRATION_TYPE + " = " + RegistrationIntentService.RegistrationType.SDK_REGISTRATION.name());
        }
        // Returns failure for null extras or for a type that matches no branch.
        return new QueuedOperationResult(false);
    }

    @Override
    public QueueManger getQueueManger(Context context) {
        return new RegistrationQueueManger(context);
    }

    @Override
    public BackOff getBackoff(Context context) {
        return new RegistrationJobBackOff(context);
    }

    /**
     * Same nine-step schedule as RegistrationIntentService.RegistrationBackOff, from 1 to 90
     * minutes. It also uses the same "RegBackOff" class name.
     */
    public class RegistrationJobBackOff extends BackOff {
        private static final String BACKOFF_TAG = "RegBackOff";

        public RegistrationJobBackOff(Context context) {
            super(context);
        }

        @Override
        public long[] getBackOffTimeInMin() {
            return new long[] {1, 1, 2, 5, 10, 20, 30, 60, 90 };
        }

        @Override
        public String getClassName() {
            return BACKOFF_TAG;
        }
    }

    @Override
    public QueueAlarmListener getListener() {
        // Each call creates a new listener instance.
        return new RegistrationIntentService();
    }
}
