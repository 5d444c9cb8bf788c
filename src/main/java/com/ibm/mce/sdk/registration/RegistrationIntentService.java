/*
 * Queues and runs the SDK's registration work. addToQueue tags an extras map with the task type
 * under REGISTRATION_TYPE and adds it to the shared registration queue. Later, onQueueTrigger
 * reads that tag back, checks whether the SDK already has a channel id and a user id, and
 * dispatches to DeliveryChannel or RegistrationManager. Each outcome is wrapped in a
 * QueuedOperationResult. The class also supplies the queue framework with its queue manager, job
 * class, back-off table and alarm scheduling.
 */
package com.ibm.mce.sdk.registration;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.SystemClock;

import com.ibm.mce.sdk.alarm.BackOff;
import com.ibm.mce.sdk.api.MceSdk;
import com.ibm.mce.sdk.api.OperationResult;
import com.ibm.mce.sdk.api.registration.RegistrationDetails;
import com.ibm.mce.sdk.queue.QueueManger;
import com.ibm.mce.sdk.util.Logger;
import com.ibm.mce.sdk.wi.QueueAlarmListener;
import com.ibm.mce.sdk.zebra.ZebraManager;

import java.util.HashMap;
import java.util.Map;

import unnamed.RegistrationStore;

public class RegistrationIntentService extends QueueAlarmListener{
    public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp\n5725E28, 5725S01, 5725I03\n\u05b2\u00a9 Copyright Example Corp. 2015, ${YEAR}.\nUS Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with Example Corp.\n\n";
    public static final String TAG = "RegistrationIntentService";

    public enum RegistrationType {
        DELIVERY_CHANNEL_REGISTRATION,
        DELIVERY_CHANNEL_REGISTRATION_UPDATE,
        SDK_REGISTRATION,
        SDK_REGISTRATION_UPDATE,
        TIMEZONE_UPDATE,
        ZEBRA_REGISTRATION
    }
    
    public static final String REGISTRATION_TYPE = "REGISTRATION_TYPE";
    
    /**
     * Probes for the Zebra client class with Class.forName before calling ZebraManager, so devices
     * without that library get false. Any Throwable thrown by the probe or by ZebraManager is
     * caught and also yields false.
     */
    public static boolean shouldUpdateZebraClientId(Context context) {
        boolean value = false;
        try {
            Class.forName("com.zebra.mpact.mpactclient.MPactClient");
            value = ZebraManager.shouldUpdateZebraClientId(context);
        } catch (Throwable e) {
            // ignore..device doesn't support zebra sdk
            Logger.d("RegistrationManager", "Zebra not detected");
        }   
        return value;
    }
    
    public static void addToQueue(Context context, RegistrationType type) {
        addToQueue(context, type, null);
    }
    
    public static void addToQueue(Context context, RegistrationType type, Map<String, String> extras) {
        // Every type except SDK_REGISTRATION needs an existing channel id, or nothing is queued.
        // SDK_REGISTRATION is exempt because it is the call that produces the registration.
        if(!RegistrationType.SDK_REGISTRATION.equals(type)) {
            RegistrationDetails curRegDetails = MceSdk.getRegistrationClient().getRegistrationDetails(context);
            if (curRegDetails.getChannelId() == null) {
            	Logger.d(TAG, "No chanel detected, aborting registration task " + type);
                return;
            }
        }
        
        Logger.d(TAG, "Registration task added with type: " + type);
        // A caller-supplied map is modified in place, and any REGISTRATION_TYPE key already in it
        // is overwritten with this type's name.
        if(extras == null) {
            extras = new HashMap<String, String>();
        }
        extras.put(REGISTRATION_TYPE, type.name());
        RegistrationQueueManger queue = new RegistrationQueueManger(context);
        queue.add(new RegistrationIntentService(), extras);
    }

    public RegistrationIntentService() {
        super(RegistrationIntentService.class.getName());
    }

    /**
     * Stored registration details count as "registered" only when both the channel id and the user
     * id are non-null. A type that needs registration but finds none returns success (true) rather
     * than failure, so it is dropped instead of failing.
     */
    @Override
    public QueuedOperationResult onQueueTrigger(Context context, Map<String, String> extras) {

    	Logger.d(TAG, "Registration onQueueTrigger was called");
        
        RegistrationDetails curRegDetails = MceSdk.getRegistrationClient().getRegistrationDetails(context);
        boolean isSdkRegistered = false;
        if (curRegDetails.getChannelId() != null && curRegDetails.getUserId() != null) {
        	isSdkRegistered = true;
        }
        
        if (extras != null) {
            String type = extras.get(REGISTRATION_TYPE);
            Logger.d(TAG, "Registration queue trigger: type = " + type);
            if (RegistrationType.DELIVERY_CHANNEL_REGISTRATION.name().equals(type)) {
            	Logger.d(TAG, "Registration queue trigger: registering with delivery channel...");
                if (isSdkRegistered) {
                    return new QueuedOperationResult(DeliveryChannel.register(context));
                } else {
                	Logger.d(TAG, "Sdk not registered. Aborting...");
                	return new QueuedOperationResult(true);
                }
            } else if (RegistrationType.DELIVERY_CHANNEL_REGISTRATION_UPDATE.name().equals(type)) {
            	Logger.d(TAG, "Registration queue trigger: updating registration with delivery channel...");
                if (isSdkRegistered) {
                    return new QueuedOperationResult(DeliveryChannel.register(context));
                } else {
                	Logger.d(TAG, "Sdk not registered. Aborting...");
                	return new QueuedOperationResult(true);
                }
            } else if (type.equals(RegistrationType.SDK_REGISTRATION.name())) {
            	Logger.d(TAG, "Registration queue trigger: registering the sdk...");
                OperationResult result = RegistrationManager.registerSdk(getApplicationContext());
                return new QueuedOperationResult(result.isSuccess(), result.getHttpResponse());
            } else if (type.equals(RegistrationType.SDK_REGISTRATION_UPDATE.name())) {
            	Logger.d(TAG, "Registration queue trigger: sdk registration update...");
                // Unlike the other checks, this one also proceeds when only a stored registration
                // exists. The "appKey" extra is passed through as-is and is null when the caller
                // did not set it.
                if (isSdkRegistered || RegistrationStore.getStoredRegistration(context) != null) {
					OperationResult result = RegistrationManager.updateSdkRegistration(getApplicationContext(), extras.get("appKey"));
					return new QueuedOperationResult(result.isSuccess(), result.getHttpResponse());
				} else {
					Logger.d(TAG, "Sdk not registered. Aborting...");
					return new QueuedOperationResult(true);
				}
            } else if (type.equals(RegistrationType.TIMEZONE_UPDATE.name())) {
            	Logger.d(TAG, "Registration queue trigger: timezone update...");
                if (isSdkRegistered) {
                    OperationResult result = RegistrationManager.updateTimezone(getApplicationContext());
                    return new QueuedOperationResult(result.isSuccess(), result.getHttpResponse());
                } else {
                	Logger.d(TAG, "Sdk not registered. Aborting...");
                    return new QueuedOperationResult(true);
                }
            } else if (type.equals(RegistrationType.ZEBRA_REGISTRATION.name())) {
            	Logger.d(TAG, "Registration queue trigger: zebra registration update...");
        			OperationResult result = RegistrationManager.updateZebraRegistration(context);
        			return new QueuedOperationResult(result.isSuccess(), result
        					.getHttpResponse());
            }
        } else {

        	Logger.d(TAG, "Registration wakeful trigger: extra = null, the extra should define a type "
        			+ REGISTRATION_TYPE + " = " + RegistrationType.SDK_REGISTRATION.name());
        }
        // Reached when extras is null or the type matches none of the branches. Either case
        // reports failure.
        return new QueuedOperationResult(false);
    }

    @Override
    public Class getJobClass(Context context) {
        return RegistrationJob.class;
    }

    @Override
    public QueueManger getQueueManger(Context context) {
        return new RegistrationQueueManger(context);
    }

    @Override
    public BackOff getBackoff(Context context) {
        return new RegistrationBackOff(context);
    }

    /**
     * Non-static inner class, so each instance holds a reference to its enclosing listener.
     */
    public class RegistrationBackOff extends BackOff {
        private static final String BACKOFF_TAG = "RegBackOff";

        public RegistrationBackOff(Context context) {
            super(context);
        }

        @Override
        public long[] getBackOffTimeInMin() {
            // Nine delays in minutes, rising from 1 to 90. The same table appears in
            // RegistrationJob.
            return new long[] {1, 1, 2, 5, 10, 20, 30, 60, 90 };
        }

        @Override
        public String getClassName() {
            return BACKOFF_TAG;
        }
    }

    @Override
    public void scheduleAlarms(Context context, AlarmManager am, PendingIntent pi, boolean firstRun) {
        long schedulingInterval = 0l;
        if(!firstRun) {
            schedulingInterval = getSchedulingInterval(context);
        }
        // ELAPSED_REALTIME_WAKEUP counts time since boot, so wall-clock changes do not shift the
        // alarm, and it wakes the device. AlarmManager.set replaces any earlier alarm for the same
        // PendingIntent.
        am.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + schedulingInterval, pi);
        Logger.d(TAG, "Registration service was scheduled with interval " + schedulingInterval);
    }
}
