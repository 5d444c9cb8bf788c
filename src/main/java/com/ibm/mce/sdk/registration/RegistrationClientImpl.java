package com.ibm.mce.sdk.registration;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.ibm.mce.sdk.Preferences;
import com.ibm.mce.sdk.SdkManifestVerifier;
import com.ibm.mce.sdk.SdkPreferences;
import com.ibm.mce.sdk.api.MceSdk;
import com.ibm.mce.sdk.api.MceSdkConfiguration;
import com.ibm.mce.sdk.api.attribute.Attribute;
import com.ibm.mce.sdk.api.registration.RegistrationClient;
import com.ibm.mce.sdk.api.registration.RegistrationDetails;
import com.ibm.mce.sdk.attributes.AttributesQueueConsumer;
import com.ibm.mce.sdk.registration.RegistrationIntentService.RegistrationType;
import com.ibm.mce.sdk.util.Logger;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

import org.json.JSONException;

import unnamed.RegistrationStore;

public class RegistrationClientImpl implements RegistrationClient {

    public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor\n5725E28, 5725S01, 5725I03\n\u05b2\u00a9 Copyright Example Vendor 2015, ${YEAR}.\nUS Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with Example Vendor.\n\n";

    public static final String TAG = "RegistrationClient";

    public Executor lifecycleEventsExecutor;

    /**
     * This runs on every start after the first. The stored app key is compared with the configured
     * one, and a leftover old key is compared next, so only one registration update is queued.
     */
    private void checkIfSdkWasUpdated(final MceSdkConfiguration configuration, final Context context) {
        Logger.d(TAG, "Application was opened before " + configuration);

        boolean wasDeliverChannelEnabled = RegistrationStore.isDeliveryChannelEnabled(context);
        boolean isDeliverChannelEnabled = DeliveryChannel.isEnabledInMCEProperties(context, configuration);

        // The new enabled state is persisted before the comparison below, which therefore uses the
        // value read earlier.
        Preferences.setBoolean(context, "deliveryChannelEnabled", isDeliverChannelEnabled);

        String oldAppKey = RegistrationStore.getAppKey(context);
        String oldOldAppKey = RegistrationStore.getOldAppKey(context);
        String newAppKey = DeliveryChannel.getAppKey(context, configuration);

        Logger.d(TAG, "Comparing app keys: old: " + oldAppKey + " new: " + newAppKey);

        if (oldAppKey != null && !oldAppKey.equals(newAppKey)) {
            checkForDeliveryChannelUpdate(configuration, context);
            updateAppKey(oldAppKey, newAppKey, context);
        }
        else if (oldOldAppKey != null && !oldOldAppKey.equals(newAppKey)) {
            Logger.d(TAG, "Old appkey detected: " + oldOldAppKey + " issuing appkey update...");
            checkForDeliveryChannelUpdate(configuration, context);
            updateAppKey(oldOldAppKey, newAppKey, context);
        }
        else {
            // Only the first matching condition queues work, so a configuration change outranks a
            // needed re-registration, which in turn outranks an enabled-state change.
            if (checkForDeliveryChannelUpdate(configuration, context)) {
                RegistrationType type = RegistrationType.SDK_REGISTRATION_UPDATE;
                RegistrationIntentService.addToQueue(context, type);
            }
            else if (DeliveryChannel.isReRegistrationNeeded(context)) {
                RegistrationType type = RegistrationType.DELIVERY_CHANNEL_REGISTRATION_UPDATE;
                RegistrationIntentService.addToQueue(context, type);
            }
            else if (wasDeliverChannelEnabled != isDeliverChannelEnabled) {
                RegistrationType type = RegistrationType.SDK_REGISTRATION_UPDATE;
                RegistrationIntentService.addToQueue(context, type);
            }
        }

        updateDeviceAttributes(context);
    }

    /**
     * Check for delivery channel configuration update and perform tasks necessary in such case.
     *
     * @param newConfig The new configuration
     * @param context   The Activity context.
     * @return true in case configuration was updated and false otherwise.
     */
    private boolean checkForDeliveryChannelUpdate(MceSdkConfiguration newConfig, Context context) {
        boolean channelUpdated = DeliveryChannel.handleUpdatedConfig(newConfig, context);

        if (channelUpdated) {
            Logger.d(TAG, "Delivery channel update detected. Setting registration id to null");
            // Clearing the stored registration id forces a new delivery channel token to be
            // obtained and registered.
            RegistrationStore.storeRegistrationId(context, null);
            return true;
        }

        return false;
    }

    /**
     * Returns the version that the application was registered with.
     *
     * @param context Execution Context.
     * @return The version that the application was registered with.
     */
    public static int getRegisteredVersion(Context context) {
        int version = RegistrationStore.getRegisteredVersion(context);
        Logger.d(TAG, "regigistered version is " + version);
        return version;
    }

    /**
     * Returns the application version number.
     *
     * @param context Execution Context.
     * @return The current version of the application.
     */
    public static int getVersion(Context context) {
        try {
            PackageInfo packInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return packInfo.versionCode;
        }
        catch (PackageManager.NameNotFoundException e) {
            // Returns 0 when the package cannot be found, so the registered version then reads as
            // 0.
            return 0;
        }
    }

    private void initMCEProperties(Context context, MceSdkConfiguration sdkConfig) {
        // configure Logger
        Logger.setLogLevel(sdkConfig.getLogLevel());
        Logger.setLogToFile(sdkConfig.isLogFile());

        // configure session tracking
        SdkPreferences.setSessionTrackingEnabled(context, sdkConfig.isSessionsEnabled());
        SdkPreferences.setSessionTrackingInterval(context, sdkConfig.getSessionTimeoutInMillis());
        // The same timeout value feeds both the tracking interval and the session duration.
        SdkPreferences.setSessionDuration(context, sdkConfig.getSessionTimeoutInMillis());
    }

    /**
     * Checks if gdpr flag is enabled.
     *
     * @param context the application's context
     * @return a boolean value indicating of gdpr is enabled
     */
    public static boolean isGdpr(Context context) {
        return RegistrationStore.isGdpr(context);
    }

    /**
     * Checks if the invalidate existing user flag is set.
     *
     * @param context the application's context
     * @return a boolean value indicating if invalidate user data is set
     */
    public static boolean isInvalidateExistingUser(Context context) {
        return RegistrationStore.isInvalidateExistingUser(context);
    }

    /**
     * Checks if the sdk stopped flag is set.
     *
     * @param context the application's context
     * @return a boolean value indicating if the sdk is stopped
     */
    public static boolean isSdkStopped(Context context) {
        return RegistrationStore.isSdkStopped(context);
    }

    /**
     * Sets the auto reinitialize flag.
     *
     * @param context      the application's context
     * @param autoRestart, determining is it auto reinitialize mode
     */
    public static void setAutoReinitialize(Context context, boolean autoRestart) {
        RegistrationStore.setAutoReinitialize(context, autoRestart);
    }

    /**
     * Sets the gdpr flag.
     *
     * @param context  the application's context
     * @param newState a boolean determining is the flag set or not
     */
    public static void setGdpr(Context context, boolean newState) {
        RegistrationStore.setGdpr(context, newState);
    }

    /**
     * Set invalidate existing user flag.
     *
     * @param context  the application's context
     * @param newState a boolean determining is the flag set or not
     */
    public static void setInvalidateExistingUser(Context context, boolean newState) {
        RegistrationStore.setInvalidateExistingUser(context, newState);
    }

    /**
     * Sets the version that the application was registered with.
     *
     * @param context Execution Context
     */
    public static void setRegisteredVersion(Context context) {
        int version = getVersion(context);
        Logger.d(TAG, "Setting registered version to " + version);
        RegistrationStore.setRegisteredVersion(context, version);
    }

    public static void setSdkStopped(Context context, boolean state) {
        RegistrationStore.setSdkStopped(context, state);
    }

    private void initSdk(MceSdkConfiguration configuration, Context context) {
        Logger.d(TAG, "Application is opened for the first time");

        // save the fact the application was already opened
        SdkPreferences.setAppOpenFirstTime(context, false);

        // Initialise delivery channel components if necessary
        DeliveryChannel.initialiseComponents(context, configuration);

        // save sdk version for first time
        RegistrationStore.setRegisteredSdkVer(context, MceSdk.getSdkVerNumber());

        // save the delivery channel enable state for first time
        Preferences.setBoolean(context, "deliveryChannelEnabled", DeliveryChannel.isEnabledInMCEProperties(context, configuration));

        Logger.d(TAG, "Sdk initiated");
    }

    /**
     * The new key is stored first. When a channel id already exists, the old key is kept as
     * OLD_APP_KEY, which makes phoneHome skip its requests until the update completes. The update
     * request also carries the old key.
     */
    private void updateAppKey(String oldAppKey, String newAppKey, Context context) {
        // store new app key
        RegistrationStore.setAppKey(context, newAppKey);

        // check if there is a current registration with the old app key
        if (getRegistrationDetails(context).getChannelId() != null) {
            Logger.d(TAG, "Updating appKey from " + oldAppKey + " to " + newAppKey);
            Preferences.setString(context, RegistrationStore.oldAppKeyPref, oldAppKey);

            Map<String, String> pametersMap = new HashMap<String, String>();
            pametersMap.put("appKey", oldAppKey);

            RegistrationIntentService.addToQueue(context, RegistrationType.SDK_REGISTRATION_UPDATE, pametersMap);
        }
        else {
            Logger.d(TAG, "New appKey " + newAppKey + " with no current registration");
            RegistrationIntentService.addToQueue(context, RegistrationType.SDK_REGISTRATION);
        }
    }

    /**
     * Handle device attributes update if necessary
     */
    private void updateDeviceAttributes(Context context) {
        try {
            Logger.d(TAG, "Comparing device attributes...");
            List<Attribute> updatedAttributes = DeviceAttributes.getUpdatedAttributes(context);
            // Attributes are queued only when at least one of them differs from what was stored.
            if (!updatedAttributes.isEmpty()) {
                AttributesQueueConsumer.addToQueue(context, updatedAttributes, true, true, null);
            }
        }
        catch (PackageManager.NameNotFoundException ex) {
            Logger.e(TAG, "Failed to retrieve device attributes", ex);
        }
        catch (JSONException ex) {
            Logger.e(TAG, "Failed to update device attributes", ex);
        }
    }

    /**
     * Constructor
     *
     * @param executor executor to process lifecycle events
     */
    public RegistrationClientImpl(Executor executor) {
        lifecycleEventsExecutor = executor;
    }

    /**
     * Gets the stored application key
     */
    @Override
    public String getAppKey(final Context context) {
        return RegistrationStore.getAppKey(context);
    }

    public int getApplicationVersionNumber(Context context) {
        return RegistrationStore.getApplicationVersionNumber(context);
    }

    public String getRegisteredSdkVer(Context context) {
        return RegistrationStore.getRegisteredSdkVer(context);
    }

    @Override
    public RegistrationDetails getRegistrationDetails(Context context) {
        // A new snapshot of the stored values is built on each call, so later changes to the store
        // do not show up in an earlier result.
        return new RegistrationDetailsImpl(RegistrationStore.getChannelId(context), RegistrationStore.getUserId(context), DeliveryChannel.getRegistrationId(context));
    }

    /**
     * Gets the stored sender id
     */
    @Override
    public String getSenderId(Context context) {
        return RegistrationStore.getSenderId(context);
    }

    public String getStoredRegistrationId(Context context) {
        return RegistrationStore.getRegistrationId(context);
    }

    /**
     * Sets the application key
     */
    public void setAppKey(Context context, String appKey) {
        RegistrationStore.setAppKey(context, appKey);
    }

    public void setRegisteredSdkVer(Context context, String ver) {
        RegistrationStore.setRegisteredSdkVer(context, ver);
    }

    /**
     * Sets the sender id
     */
    public void setSenderId(Context context, String senderId) {
        RegistrationStore.setSenderId(context, senderId);
    }

    /**
     * Starts SDK
     *
     * @param context the application context
     * @param configuration The application configuration
     */
    @Override
    public void start(final Context context, final MceSdkConfiguration configuration) {
        Logger.d(TAG, "Started with configuration: " + configuration);
        // All start work runs on the lifecycle executor, so start returns without blocking the
        // caller.
        lifecycleEventsExecutor.execute(new Runnable() {
            @Override
            public void run() {
                Logger.d(TAG, "SDK onStart");

                // configure Mobile SDK properties from mce.properties
                initMCEProperties(context, configuration);

                // iterates over manifest checking for required application components
                SdkManifestVerifier.verifyManifest(context);

                /*
                 * Check if the application was opened before.
                 */
                if (SdkPreferences.isAppOpenFirstTime(context)) {
                    // Registration is queued only after initSdk has stored the first-run state and
                    // the delivery channel settings.
                    initSdk(configuration, context);
                    RegistrationIntentService.addToQueue(context, RegistrationType.SDK_REGISTRATION);
                    Logger.d(TAG, "Sdk registration initiated");
                }
                else {
                    checkIfSdkWasUpdated(configuration, context);
                }

                if (!DeliveryChannel.isEnabledInMCEProperties(context, configuration)) {
                    Logger.w(TAG, new StringBuilder("Delivery channel ").append(DeliveryChannel.getChannelType(context)).append(" is not enabled in mce.properties").toString());
                }

                Logger.d(TAG, "SDK onStart end");
            }
        });
    }
}
