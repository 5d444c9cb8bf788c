/*
 * Polls the registration server with a GET and brings the SDK's stored state into line with the
 * JSON reply: the phone-home interval, the device token, the user and channel ids, and the
 * server's unknown, deleted or unregistered states. phoneHome does the work. It is reached through
 * the one-argument overload from PhoneHomeJob, and from onAppStartup on a new thread when no
 * interval is stored. Depending on the reply it may reschedule PhoneHomeTask, queue a
 * delivery-channel registration update, or restart or stop the SDK through reflective calls into
 * MceSdk. It can also broadcast a registration-changed event and reload inbox messages.
 */
package com.ibm.mce.sdk.registration;

import android.content.Context;

import com.ibm.mce.sdk.Preferences;
import com.ibm.mce.sdk.SdkPreferences;
import com.ibm.mce.sdk.api.Constants;
import com.ibm.mce.sdk.api.MceSdk;
import com.ibm.mce.sdk.api.registration.RegistrationClient;
import com.ibm.mce.sdk.api.registration.RegistrationDetails;
import com.ibm.mce.sdk.plugin.inbox.InboxMessagesClient;
import com.ibm.mce.sdk.task.MceSdkTaskScheduler;
import com.ibm.mce.sdk.util.HttpHelper;
import com.ibm.mce.sdk.util.Logger;

import java.io.IOException;
import java.lang.reflect.Method;
import java.net.MalformedURLException;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.RegistrationStore;

/**
 * Used for sending phone home requests to the server
 */
public class PhoneHomeManager {

    public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor\n5725E28, 5725S01, 5725I03\n\u05b2\u00a9 Copyright Example Vendor 2015, ${YEAR}.\nUS Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with Example Vendor.\n\n";

    public static final String TAG = "PhoneHomeManager";

    /**
     * Key used both in the server reply and as the Preferences key that the channel id is saved
     * under.
     */
    public static final String CHANNEL_ID = "channelId";

    public static final String PHONE_FREQUENCY_IN_HOURS = "phoneHomeFrequencyHours";

    /**
     * Key used both in the server reply and as the Preferences key that the user id is saved
     * under.
     */
    public static final String USER_ID = "userId";

    /**
     * Sends a phone home request
     *
     * @param context The application context
     * @return A boolean value that indicates if the request finished successfully or not.
     */
    public static boolean phoneHome(Context context) {
        // Passes force = false, so a stored old app key (an app-key migration in progress) aborts
        // the request.
        return phoneHome(context, false);
    }

    /**
     * Sends a phone home request
     *
     * @param context The application context
     * @param force   determines if calling phone home even when key migration is active
     * @return A boolean value that indicates if the request finished successfully or not.
     */
    public static boolean phoneHome(Context context, boolean force) {
        Logger.i(TAG, "Attempt to phone home.");

        if (!force) {
            String oldAppKey = RegistrationStore.getOldAppKey(context);
            if (oldAppKey != null) {
                Logger.d(TAG, "SDK appkey is being updated. Aborting phone home");
                return false;
            }
        }

        // Read before the request so it can be compared with the server's value below.
        long currentPHTimeInHours = SdkPreferences.getPhoneHomeInterval(context);
        try {
            HttpHelper.Response response = HttpHelper.get(RegistrationStore.Endpoints.getUrl(context));
            // Only 200 is parsed; any other code is logged and yields false.
            if (response.getHttpResponseCode() == 200) {
                JSONObject jsonObject = new JSONObject(response.getResponseMessage());

                // A missing field reads as 0. Against a stored 24, that stores 0 and cancels the
                // repeating task without restarting it. onAppStartup then phones home directly on
                // later app starts.
                long jsonPHTimeInHours = jsonObject.optLong(PHONE_FREQUENCY_IN_HOURS, 0);
                String serverRegistrationState = jsonObject.optString("registrationState");
                String serverDeviceToken = jsonObject.optString("deviceToken");
                String serverUserState = jsonObject.optString("userState");
                String serverChannelState = jsonObject.optString("channelState");

                String storedDeviceToken = RegistrationStore.getRegistrationId(context);
                boolean pushRegistered = Preferences.getBoolean(context, "SERVER_DELIVERY_CHANNEL_REGISTERED", false);

                Logger.d(TAG, "Server registration state: " + serverRegistrationState);
                Logger.d(TAG, "Server device token: " + storedDeviceToken);
                Logger.d(TAG, "Server user state: " + serverUserState);
                Logger.d(TAG, "SDK token: " + pushRegistered);
                Logger.d(TAG, "SDK token was registered: " + pushRegistered);

                // The task is rescheduled only on a change, and it is cancelled before it is
                // started so two copies never run. Example: 24 → 12 stores 12 and restarts the
                // task, and PhoneHomeJob then computes 43,200,000 ms.
                if (jsonPHTimeInHours != currentPHTimeInHours) {
                    SdkPreferences.setPhoneHomeInterval(context, jsonPHTimeInHours);

                    MceSdkTaskScheduler.cancel(context, PhoneHomeTask.getInstance());
                    if (jsonPHTimeInHours != 0) {
                        MceSdkTaskScheduler.startRepeatingTask(context, PhoneHomeTask.getInstance(), null, false);
                    }
                }

                // The server's token is adopted only when nothing is stored locally.
                if (storedDeviceToken.length() == 0 && serverDeviceToken != null) {
                    Logger.d(TAG, "Updating device token from " + storedDeviceToken + " to " + serverDeviceToken);
                    RegistrationStore.storeRegistrationId(context, serverDeviceToken);
                }

                // in case channel needs to be re-registered
                if ("unknown".equals(serverChannelState)) {
                    // Checked before the user and registration states. The restart returns true
                    // without touching the user or channel ids.
                    Logger.d(TAG, "Channel state is unknown...");
                    restartSdk(context);
                    return true;
                }

                if ("deleted".equals(serverUserState)) {
                    // Sets the gdpr flag. autoReinitialize defaults to true when never set, so the
                    // SDK restarts unless the app turned it off. If it did, the SDK is stopped and
                    // sdkStopped is recorded.
                    Logger.d(TAG, "User is deleted...");
                    Preferences.setBoolean(context, "gdpr", true);
                    boolean autoReinitialize = Preferences.getBoolean(context, "autoReinitialize", true);
                    if (autoReinitialize) {
                        restartSdk(context);
                    }
                    else {
                        stopSdk(context);
                        Preferences.setBoolean(context, "sdkStopped", true);
                    }
                    return true;
                }

                // An unregistered state with a stored token forces a restart. With an empty stored
                // token it falls through to the id handling below.
                if ("unregistered".equals(serverRegistrationState)) {
                    if (storedDeviceToken.length() > 0) {
                        Logger.d(TAG, "Device is unregistered on server and registered in SDK data. Restarting SDK...");
                        restartSdk(context);
                        return true;
                    }
                }
                else if (pushRegistered) {
                    // Reached only for a registered state when the local push registration flag is
                    // set. The server token is saved, and a mismatch queues a delivery-channel
                    // registration update.
                    Preferences.setString(context, "SERVER_REGISTRATION_ID", serverDeviceToken);
                    Logger.writeToProfile("serverRegistrationId", serverDeviceToken);
                    if (!storedDeviceToken.equals(serverDeviceToken)) {
                        Logger.d(TAG, "Unmatched registration token. SDK: " + storedDeviceToken + ", server: " + serverDeviceToken);
                        Logger.d(TAG, "Updating delivery channel registration...");
                        RegistrationIntentService.addToQueue(context, RegistrationIntentService.RegistrationType.DELIVERY_CHANNEL_REGISTRATION_UPDATE);
                    }
                }

                // Unlike optString, getString throws JSONException when the key is absent. The
                // catch below turns that into a false result, before the channel id is read.
                String userId = jsonObject.getString(USER_ID);
                // Collects changes to either id so the broadcast below fires at most once per
                // call.
                boolean registrationDetailsChanged = false;

                if (userId != null) {
                    Logger.d(TAG, "Found user id in response: " + userId);
                    String currentUserId = RegistrationStore.getUserId(context);
                    if (!userId.equals(currentUserId)) {
                        Logger.d(TAG, "Replacing current user id: " + currentUserId);
                        Preferences.setString(context, USER_ID, userId);
                        Logger.writeToProfile("userId", userId);
                        registrationDetailsChanged = true;
                    }
                }
                else {
                    Logger.d(TAG, "No user id was found in response");
                    return false;
                }

                // Same getString behaviour as for the user id.
                String channelId = jsonObject.getString(CHANNEL_ID);
                Logger.d(TAG, "Found channel id in response: " + channelId);

                if (channelId != null) {
                    String currentChannelId = RegistrationStore.getChannelId(context);
                    if (!channelId.equals(currentChannelId)) {
                        Logger.d(TAG, "Replacing current channel id: " + currentChannelId);
                        Preferences.setString(context, CHANNEL_ID, channelId);
                        Logger.writeToProfile("channelId", channelId);
                        registrationDetailsChanged = true;
                    }
                }
                else {
                    Logger.d(TAG, "No channel id was found in response");
                    return false;
                }

                if (registrationDetailsChanged) {
                    // Runs when the user id or channel id changed. It broadcasts
                    // SDK_REGISTRATION_CHANGED, sets MCE_CAN_SYNC_OVERRIDE and reloads inbox
                    // messages.
                    DeliveryChannel.broadcastFeedback(context, Constants.Feedback.BroadcastAction.SDK_REGISTRATION_CHANGED, null, null);
                    Preferences.setBoolean(context, "MCE_CAN_SYNC_OVERRIDE", true);
                    InboxMessagesClient.loadInboxMessages(context, null);
                }

                return true;
            }
            else {
                Logger.e(TAG, "Error phoning home: " + response.toString());
                Logger.e(TAG, "HTTP CODE=" + response.getHttpResponseCode() + " ,HTTP Response= " + response.getHttpResponseMessage());
                return false;
            }
        }
        catch (MalformedURLException ex) {
            Logger.e(TAG, "Error while phoning home. Malformed registration URL.", ex);
        }
        catch (IOException | JSONException ex) {
            Logger.e(TAG, "Error while phoning home", ex);
        }
        // Reached only after a malformed URL, an I/O failure or a JSON parse error.
        return false;
    }

    /**
     * Used for phoning home on application start-up
     *
     * @param context The application context
     */
    public static void onAppStartup(Context context) {
        // Phones home only when a channel id exists, meaning the SDK has registered. It then does
        // so immediately only if the stored interval is 0, either never received or set to 0 by
        // the server.
        RegistrationClient registrationClient = MceSdk.getRegistrationClient();
        RegistrationDetails details = registrationClient.getRegistrationDetails(context);

        Logger.d(TAG, "Phone home on startup - channel id: " + details.getChannelId());

        if (details.getChannelId() != null) {
            long frequency = SdkPreferences.getPhoneHomeInterval(context);
            Logger.d(TAG, "Phone home frequency on startup: " + frequency);

            if (frequency == 0) {
                // A separate thread is used because phoneHome performs a blocking HTTP request.
                new Thread() {
                    @Override
                    public void run() {
                        Logger.d(TAG, "Activating phone home on app startup");
                        phoneHome(context);
                    }
                }.start();
            }
            else {
                Logger.d(TAG, "Phone home frequency: " + frequency);
            }
        }
        else {
            Logger.d(TAG, "SDK not registered yet. No phone home");
        }
    }

    /**
     * Restarts the SDK
     */
    public static void restartSdk(Context context) {
        try {
            Class<?> params[] = new Class[1];
            params[0] = Context.class;
            // Looks up MceSdk's static restart(Context) by reflection. setAccessible allows a
            // non-public method, and invoke with a null receiver calls it statically. Any
            // exception is logged and swallowed, so phoneHome still returns true after a failed
            // restart.
            Method method = MceSdk.class.getDeclaredMethod("restart", params);
            method.setAccessible(true);
            method.invoke(null, context);
        }
        catch (Exception ex) {
            Logger.e(TAG, "Failed to restart sdk", ex);
        }
    }

    /**
     * Stops the SDK
     */
    public static void stopSdk(Context context) {
        try {
            Class<?> params[] = new Class[2];
            params[0] = Context.class;
            params[1] = boolean.class;
            // Same reflective pattern as restartSdk, for stopSdk(Context, boolean), invoked with
            // true. Failures are logged only.
            Method method = MceSdk.class.getDeclaredMethod("stopSdk", params);
            method.setAccessible(true);
            method.invoke(null, context, true);
        }
        catch (Exception ex) {
            Logger.e(TAG, "Failed to stop sdk", ex);
        }
    }
}
