package com.ibm.mce.sdk.api;

import android.content.Context;

import com.ibm.mce.sdk.Preferences;
import com.ibm.mce.sdk.SdkPreferences;
import com.ibm.mce.sdk.alarm.AlarmHelper;
import com.ibm.mce.sdk.api.attribute.AttributesClient;
import com.ibm.mce.sdk.api.attribute.QueuedAttributesClient;
import com.ibm.mce.sdk.api.event.EventsClient;
import com.ibm.mce.sdk.api.event.QueueEventsClient;
import com.ibm.mce.sdk.api.notification.DataMceNotificationAction;
import com.ibm.mce.sdk.api.notification.MceNotificationAction;
import com.ibm.mce.sdk.api.notification.MceNotificationActionRegistry;
import com.ibm.mce.sdk.api.notification.NotificationsClient;
import com.ibm.mce.sdk.api.registration.RegistrationClient;
import com.ibm.mce.sdk.attributes.AttributesClientImpl;
import com.ibm.mce.sdk.attributes.AttributesQueueManager;
import com.ibm.mce.sdk.attributes.QueuedAttributesClientImpl;
import com.ibm.mce.sdk.attributes.StoredAttributeDatabase;
import com.ibm.mce.sdk.events.EventsClientImpl;
import com.ibm.mce.sdk.events.QueueEventsClientImpl;
import com.ibm.mce.sdk.job.MceJobRegistry;
import com.ibm.mce.sdk.location.LocationEventsQueueManger;
import com.ibm.mce.sdk.notification.NotificationsClientImpl;
import com.ibm.mce.sdk.plugin.Plugin;
import com.ibm.mce.sdk.plugin.PluginRegistry;
import com.ibm.mce.sdk.queue.QueueManger;
import com.ibm.mce.sdk.registration.RegistrationClientImpl;
import com.ibm.mce.sdk.registration.RegistrationQueueManger;
import com.ibm.mce.sdk.session.SessionManager;
import com.ibm.mce.sdk.session.SessionTrackingTask;
import com.ibm.mce.sdk.task.MceSdkTaskScheduler;
import com.ibm.mce.sdk.util.Iso8601;
import com.ibm.mce.sdk.util.Logger;
import com.ibm.mce.sdk.util.MainThreadExecutor;
import com.ibm.mce.sdk.wi.AlarmScheduler;
import com.ibm.mce.sdk.wi.BaseAlarmReceiver;

import java.util.Date;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * The main class used to interact with the SDK.
 */
public final class MceSdk {

    /**
     * The tag used to identify log messages for this object.
     */
    public static final String TAG = "MCE";

    public static final String SDK_VERSION_NAME = "3.7.1.2.11";

    /**
     * The Executor instance managed by the SDK. It is used to run SDK lifecycle
     * events and registration client calls off the caller's thread.
     */
    public static final Executor LIFECYCLE_EVENTS_EXECUTOR = Executors.newSingleThreadExecutor();

    /**
     * An {@link com.ibm.mce.sdk.api.registration.RegistrationClient} instance that can be used to get
     * the current installation's registration data.
     */
    public final static RegistrationClient REGISTRATION_CLIENT = new RegistrationClientImpl(LIFECYCLE_EVENTS_EXECUTOR);

    /**
     * An {@link QueuedAttributesClient} instance that can be used to manage attributes data. Queued
     * API calls are persisted and put into a queue.
     */
    public final static QueuedAttributesClient QUEUED_ATTRIBUTES_CLIENT = new QueuedAttributesClientImpl();

    /**
     * An {@link QueueEventsClient} instance that can be used to log custom events. Queued API calls are
     * persisted and put into a queue.
     */
    public final static QueueEventsClient QUEUED_EVENTS_CLIENT = new QueueEventsClientImpl();

    /**
     * An {@link com.ibm.mce.sdk.api.notification.NotificationsClient} instance that can be used to
     * request notifications data.
     */
    public final static NotificationsClient NOTIFICATIONS_CLIENT = new NotificationsClientImpl();

    public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor\n5725E28, 5725S01, 5725I03\n"
            + "\u05B2\u00A9 Copyright Example Vendor 2015, ${YEAR}.\nUS Government Users Restricted Rights - Use, duplication or disclosure\n"
            + "restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";

    /**
     * Delete all SDK data - preferences, queued registration, attributes and location events,
     * stored attributes, notification action data, alarms, jobs and in-app data.
     * 
     * @param context
     *            {@link android.content.Context}
     */
    public static void clearData(Context context) {
        // Runs synchronously on the caller's thread, unlike the lifecycle handlers, so every store
        // below is wiped before this method returns.
        Preferences.clear(context);
        // Each queue manager is built fresh from the context just to clear its persisted queue; no
        // instance is kept afterwards.
        new RegistrationQueueManger(context).clearQueue();
        new AttributesQueueManager(context).clearQueue();              
        StoredAttributeDatabase.clear(context);
        new LocationEventsQueueManger(context).clearQueue();
        // Stamps the clear time after the queues are emptied, so the recorded moment is never
        // earlier than the clear itself.
        QueueManger.setLastClearTime(context, System.currentTimeMillis());

        // Only actions that implement DataMceNotificationAction hold data of their own; any other
        // registered action is skipped.
        for(MceNotificationAction action : MceNotificationActionRegistry.getAllActions()){
            if(action instanceof DataMceNotificationAction){
                ((DataMceNotificationAction) action).clearData(context);
            }
        }

        // Alarms are cleared both in the receiver and in the scheduler, then the job registry, so
        // no pending work outlives the wipe.
        BaseAlarmReceiver.clear(context);
        AlarmScheduler.clear(context);
        MceJobRegistry.getInstance(context).clear(context);

        // clear in-app notification data
        Plugin plugin = PluginRegistry.getRegisteredPlugin("inApp");
        if(plugin != null){
            plugin.clearData(context);
        }
    }

    /**
     * Get a new {@link AttributesClient} instance that can be used to get and set attributes.
     * @param executor The Executor the {@link AttributesClient} implementation should use to post API calls.
     */
    public static AttributesClient getAttributesClient(final Executor executor) {
        // Returns a new instance on every call, unlike the shared queued clients exposed as
        // constants.
        return new AttributesClientImpl(executor);
    }

    /**
     * Get a new {@link AttributesClient} instance that can be used to get and set attributes.
     * @param executeApiCallsOnMainThread If true, the AttributesClient will execute API calls on main
     * thread. Otherwise, its default executor is used.
     */
    public static AttributesClient getAttributesClient(boolean executeApiCallsOnMainThread) {
        // With true, API calls are posted to the main thread; with false, the implementation's own
        // default executor is used.
        if(executeApiCallsOnMainThread){
            return new AttributesClientImpl(new MainThreadExecutor());
        }else{
            return new AttributesClientImpl();
        }
    }

    /**
     * Get a new {@link EventsClient} instance that can be used to log custom events.
     */
    public static EventsClient getEventsClient(final Executor executor){
        return new EventsClientImpl(executor);
    }

    /**
     * Get a new {@link EventsClient} instance that can be used to log custom events.
     */
    public static EventsClient getEventsClient(boolean executeApiCallsOnMainThread){
        // The flag is passed straight through, so the EventsClientImpl constructor decides which
        // executor is used.
        return new EventsClientImpl(executeApiCallsOnMainThread);
    }

    /**
     * Get the {@link com.ibm.mce.sdk.api.notification.NotificationsClient} instance that can be used to
     * get and set persisted notifications data.
     */
    public static NotificationsClient getNotificationsClient() {
        return NOTIFICATIONS_CLIENT;
    }

    /**
     * Get the {@link QueuedAttributesClient} instance that can be used to get and set attributes
     * using a queue.
     */
    public static QueuedAttributesClient getQueuedAttributesClient(){
        return QUEUED_ATTRIBUTES_CLIENT;
    }

    /**
     * Get the {@link QueueEventsClient} instance that can be used to log custom events
     * using a queue.
     */
    public static QueueEventsClient getQueuedEventsClient(){
        return QUEUED_EVENTS_CLIENT;
    }

    /**
     * Get the {@link RegistrationClient} instance that can be used to get
     * the current installation's registration data.
     */
    public static RegistrationClient getRegistrationClient() {
        return REGISTRATION_CLIENT;
    }

    /**
     * Get the current SDK version name.
     */
    public static String getSdkVerNumber(){
        return SDK_VERSION_NAME;
    }

    /**
     * Track session data on application pause.
     * @param context {@link android.content.Context}
     */
    public static void handleOnPause(final Context context){
        // Work runs on the single-thread lifecycle executor, so pause and resume handling always
        // runs in submission order, never concurrently.
        LIFECYCLE_EVENTS_EXECUTOR.execute(new Runnable(){
            @Override
            public void run(){
                Logger.d(TAG, "SDK onPause");

                if(SdkPreferences.isSessionTrackingEnabled(context)){
                    // The tracking task is started only when the session service is enabled, and
                    // the activated flag records it so resume knows to cancel it.
                    if(SdkPreferences.isSessionServiceEnabled(context)){
                        Logger.d(TAG, "Activating session tracking service");

                        MceSdkTaskScheduler.startOneTimeTask(context, SessionTrackingTask.getInstance(), null, true);
                        SdkPreferences.setSessionServiceActivated(context, true);
                    }

                    Date date = new Date();
                    Logger.d(TAG, "Recording parameters for session tracking on pause at: " +Iso8601.toPrintableString(date) );

                    // Clearing the resume time while storing the pause time marks the app as
                    // backgrounded; resume reads this state back.
                    SdkPreferences.setLastResumeTime(context, null);
                    SdkPreferences.setLastPauseTime(context, date);
                }

                Logger.d(TAG, "SDK onPause end");
            }
        });
    }

    /**
     * Carry out session tracking on application resume.
     * @param context {@link android.content.Context}
     */
    public static void handleOnResume(final Context context){
        LIFECYCLE_EVENTS_EXECUTOR.execute(new Runnable(){
            @Override
            public void run(){
                Logger.d(TAG, "SDK onResume");

                // Cancels the background task started by a pause and resets the flag, so a later
                // resume does not cancel it twice.
                if(SdkPreferences.isSessionServiceActivated(context)){
                    Logger.d(TAG, "Deactivating session tracking service");

                    MceSdkTaskScheduler.cancelQueuedTask(context, SessionTrackingTask.getInstance());
                    SdkPreferences.setSessionServiceActivated(context, false);
                }

                SessionManager.SessionState sessionState = SessionManager.getSessionState(context);

                if(SdkPreferences.isSessionTrackingEnabled(context)){
                    long sessionTimeoutInMillis = SdkPreferences.getSessionDuration(context);
                    Date date = new Date();

                    Logger.d(TAG, "Session state on resume: [" +Iso8601.toPrintableString(sessionState.getSessionStartDate() ) +" - " +Iso8601.toPrintableString(sessionState.getSessionEndDate() ) +"]");

                    if(sessionState.getSessionStartDate() != null){
                        // An end date on the stored state means the session already timed out, so
                        // it is closed and a new one begins now.
                        if(sessionState.getSessionEndDate() != null){
                            // The previous session has an end date, so it timed out and a new session is started.
                            Logger.d(TAG, "Ending the timed out session and starting a new one at " +Iso8601.toPrintableString(date) );

                            SessionManager.endSession(context, sessionState, date);
                        }else{
                            Date previousDate = SdkPreferences.getLastResumeTime(context);

                            // No end date but a resume older than the timeout means the app never
                            // got a pause. With a 20 minute timeout, a resume at 10:00 and a new
                            // resume at 10:30 trigger this branch.
                            if(previousDate != null && date.getTime() - previousDate.getTime() > sessionTimeoutInMillis){
                                Logger.d(TAG, "Application crash detected. Ending the timed out session and starting a new one at " +Iso8601.toPrintableString(date) );

                                // The orphaned session is closed at the resume time plus the
                                // timeout, e.g. 10:00 plus 20 minutes gives 10:20, not at the time
                                // of the crash.
                                SessionManager.SessionState newSessionState = new SessionManager.SessionState(previousDate, new Date(previousDate.getTime() + sessionTimeoutInMillis) );

                                SessionManager.endSession(context, newSessionState, date);
                            }else{
                                // The previous session did not time out, so it is kept.
                                Logger.d(TAG, "Keeping current session. New on resume time is: " +Iso8601.toPrintableString(date) );

                                // The resume time is refreshed and the pause time cleared, so the
                                // session is measured from this resume on.
                                SdkPreferences.setLastResumeTime(context, date);
                                SdkPreferences.setLastPauseTime(context, null);
                            }
                        }
                    }else{
                        Logger.d(TAG, "No session was detected. Starting a new session at: " +Iso8601.toPrintableString(date) );

                        SessionManager.startSession(context, date);
                    }
                }else{
                    // With tracking disabled a finished session is still closed, passing null for
                    // the new start, so no new session is opened.
                    if(sessionState.getSessionStartDate() != null && sessionState.getSessionEndDate() != null){
                        SessionManager.endSession(context, sessionState, null);
                    }
                }

                Logger.d(TAG, "SDK onResume end");
            }
        });
    }

    /**
     * Check the SDK stopped state.
     * @param context {@link android.content.Context}
     * @see #stopSdk(android.content.Context, boolean)
     */
    public static boolean isSdkStopped(Context context){
        return RegistrationClientImpl.isSdkStopped(context);
    }

    /**
     * Stop the SDK, clearing its data, and start it again.
     * @param context {@link android.content.Context}
     * @see #stopSdk(android.content.Context, boolean) 
     */
    public static void restart(Context context) {
        Logger.d(TAG, "Restarting SDK");

        // Data is always cleared before the start, so a restart comes up as a fresh installation.
        stopSdk(context, true);
        startSdk(context);
    }

    /**
     * Start the SDK and activate its services.
     * @param context {@link android.content.Context}
     * @see #stopSdk(android.content.Context, boolean)
     */
    public static void startSdk(Context context){
        // Starting is delegated to MceApplication.restart; this method does not clear the stopped
        // flag itself.
        MceApplication.restart(context);
    }

    /**
     * Stop the SDK and disable its alarms.
     * @param context {@link android.content.Context}
     * @param clearData If <code>true</code>, all SDK data and preferences will be deleted.
     * @see #startSdk(android.content.Context)
     * @see #restart(android.content.Context)
     */
    public static void stopSdk(Context context, boolean clearData){
        // Alarms are disabled before data is cleared and before the stopped flag is set, so no
        // alarm fires against half-cleared state.
        AlarmHelper.disableSdkAlarms(context);
        // With false, the SDK is stopped but stored data and preferences stay in place for a later
        // start.
        if(clearData){
            MceSdk.clearData(context);
        }

        RegistrationClientImpl.setSdkStopped(context, true);
    }

}
