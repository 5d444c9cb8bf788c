/*
 * Serves as the base for a push delivery channel. Subclasses supply registration, app-key and
 * configuration handling, while the shared code here broadcasts SDK feedback intents, records the
 * outcome of a channel registration and turns incoming push messages into notifications. Feedback
 * leaves as a broadcast with the NOTIFIER action, limited to the app's own package. A registration
 * event updates RegistrationStore and Preferences, queues an SDK registration update and may
 * signal the registration queue. StringJson converts between string lists or arrays and JSONArray.
 */
package com.ibm.mce.sdk.registration;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ibm.mce.sdk.Preferences;
import com.ibm.mce.sdk.api.Constants;
import com.ibm.mce.sdk.api.MceSdk;
import com.ibm.mce.sdk.api.MceSdkConfiguration;
import com.ibm.mce.sdk.gcm.Gcm;
import com.ibm.mce.sdk.notification.NotificationsUtility;
import com.ibm.mce.sdk.util.Logger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

import unnamed.RegistrationStore;

public abstract class DeliveryChannelImpl
{
   public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp\n5725E28, 5725S01, 5725I03\n\u05b2\u00a9 Copyright Example Corp. 2015, ${YEAR}.\nUS Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with Example Corp.\n\n";
   
   public static final String TAG = "DeliveryChannelImpl";
   
   /**
    * Builds an intent limited to this app's package through setPackage and tagged with the
    * feedback action name. The bundle extra is added only when non-null, while the error ID extra
    * is always set, possibly to null.
    */
   public void broadcastFeedback(Context context, Constants.Feedback.BroadcastAction action, Bundle bundle, String errorId)
   {
      Intent feedbackIntent = new Intent();
      feedbackIntent.setPackage(context.getPackageName());
      feedbackIntent.setAction("com.ibm.mce.sdk.NOTIFIER");
      feedbackIntent.putExtra("FEEDBACK_KEY", action.toString());
      
      if (bundle != null)
      {
         feedbackIntent.putExtra("com.ibm.mce.sdk.BUNDLE_EXTRAS", bundle);
      }
      
      feedbackIntent.putExtra("com.ibm.mce.sdk.ERROR_ID_EXTRA", errorId);
      
      context.sendBroadcast(feedbackIntent);
   }
   
   /**
    * Variant for a message that failed processing. It forwards the source intent's action, package
    * and extras so that a receiver can inspect what arrived.
    */
   public void broadcastFeedback(Context context, String feedbackAction, Intent sourceIntent)
   {
      Intent feedbackIntent = new Intent();
      feedbackIntent.setPackage(context.getPackageName());
      feedbackIntent.setAction("com.ibm.mce.sdk.NOTIFIER");
      feedbackIntent.putExtra("FEEDBACK_KEY", feedbackAction);
      feedbackIntent.putExtra("com.ibm.mce.sdk.INTENT_ACTION", sourceIntent.getAction());
      feedbackIntent.putExtra("com.ibm.mce.sdk.INTENT_PACKAGE", sourceIntent.getPackage());
      feedbackIntent.putExtra("com.ibm.mce.sdk.BUNDLE_EXTRAS", sourceIntent.getExtras());
      
      context.sendBroadcast(feedbackIntent);
   }
   
   public abstract String getAppKey(MceSdkConfiguration mceSdkConfiguration);
   
   public abstract String getChannelType();
   
   /**
    * Returns an empty string, not null, when the channel is marked disabled in RegistrationStore.
    * Only an enabled channel asks the subclass for its ID.
    */
   public String getRegistrationId(Context context)
   {
      Logger.d(TAG, "Is delivery channel enabled: " + RegistrationStore.isDeliveryChannelEnabled(context));
      if (RegistrationStore.isDeliveryChannelEnabled(context))
      {
         return getRegistrationIdInternal(context);
      }
      
      return "";
   }
   
   public abstract String getRegistrationIdInternal(Context context);
   
   /**
    * While an app-key switch is pending the event is ignored entirely, so neither the stored ID
    * nor the queue changes.
    */
   public void handleOnRegisterationEvent(Context context, String registrationId, boolean isASuccess)
   {
      String curAppKey = RegistrationStore.getPendingAppKey(context);
      if (curAppKey != null)
      {
         Logger.d(TAG, "Switching appkeys, ignoring delivery channel registration update.");
         return;
      }
      
      // Read before storeRegistrationId overwrites it, because the comparison below needs the
      // previous value to tell a new ID from a repeat.
      String storedChannelId = RegistrationStore.getRegistrationId(context);
      
      Logger.i(TAG, "Registered successfully with delivery channel with id: ." + registrationId + " (" + storedChannelId + ")");
      
      RegistrationStore.storeRegistrationId(context, registrationId);
      
      int appVersion = Gcm.getAppVersion(context);
      Preferences.setInt(context, "applicationVersionNumber", appVersion);
      
      Logger.d(TAG, "Delivery channel registration updated. Initializing sdk registration update");
      // Queued for every accepted event, even when the ID is unchanged or null; only the broadcast
      // below depends on a change.
      RegistrationIntentService.addToQueue(context, RegistrationIntentService.RegistrationType.SDK_REGISTRATION_UPDATE);
      
      // Only broadcast changes in channel ID
      boolean channelIdUpdated = (registrationId != null && !registrationId.equals(storedChannelId));
      // For example, stored abc with new abc gives no broadcast, while stored abc or null with new
      // xyz broadcasts. A null new ID never broadcasts.
      if (channelIdUpdated)
      {
         Logger.d(TAG, "Broadcasting delivery channel registration: " + registrationId);
         broadcastFeedback(context, Constants.Feedback.BroadcastAction.DELIVERY_CHANNEL_REGISTERED, null, null);
      }
      else
      {
         Logger.d(TAG, "Not broadcasting delivery channel registration: " + registrationId);
      }
      
      // based on the registration the channel is considered as enabled on the device
      Preferences.setBoolean(context, "deliveryChannelEnabled", registrationId != null && registrationId.length() > 0);
      
      // Only a successful event advances the registration queue. A failed one still stores the ID
      // and updates the enabled flag above.
      if (isASuccess)
      {
         new RegistrationQueueManger(context).success();
      }
   }
   
   /**
    * Two checks apply in order. With notifications disabled, nothing happens beyond logging. With
    * them enabled, MESSAGE_RECEIVED feedback is always sent, and a notification is shown only if
    * default notifications are also enabled.
    */
   public void handleReceivedMassages(Context context, Intent intent)
   {
      Logger.i(TAG, "Message received from delivery channel servers");
      if (MceSdk.getNotificationsClient().isNotificationEnabled(context))
      {
         Logger.i(TAG, "Message from delivery channel servers is processed");
         Bundle bundleExtra = intent.getExtras();
         
         // Broadcast receiving phase
         broadcastFeedback(context, Constants.Feedback.BroadcastAction.MESSAGE_RECEIVED, bundleExtra, null);
         
         // Show notification.
         if (MceSdk.getNotificationsClient().isDefaultNotificationsEnabled(context))
         {
            Logger.d(TAG, "Showing notification");
            try
            {
               NotificationsUtility.showNotification(context, bundleExtra);
            }
            catch (JSONException e)
            {
               Logger.e(TAG, "Failed to parse notification payload.", e);
               
               // A payload that fails JSON parsing is reported with the raw source intent rather
               // than a bundle, through the second broadcastFeedback variant.
               broadcastFeedback(context, Constants.Feedback.BroadcastAction.ILLEGAL_MESSAGE_RECEIVED.toString(), intent);
            }
         }
         else
         {
            Logger.d(TAG, "Message received from delivery channel servers. Default notification is disabled");
         }
      }
      else
      {
         Logger.i(TAG, "Message received from delivery channel servers. Notifications are disabled.");
      }
   }
   
   public abstract boolean handleUpdatedConfig(MceSdkConfiguration config, Context context);
   
   /**
    * The base step only logs and then calls the subclass's initializeChannel.
    */
   public void initialiseComponents(Context context, MceSdkConfiguration config)
   {
      Logger.d(TAG, "Initializing components");
      
      initializeChannel(context, config);
   }
   
   public abstract void initializeChannel(Context context, MceSdkConfiguration config);
   
   public abstract boolean isEnabledInMCEProperties(MceSdkConfiguration config);
   
   public abstract boolean isReRegistrationNeeded(Context context);
   
   public abstract boolean reRegister(Context context);
   
   public abstract boolean register(Context context);
   
   /**
    * Collection of static utility methods for converting between org.json arrays and Java strings
    */
   public static class StringJson
   {
      public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp\n5725E28, 5725S01, 5725I03\n\u05b2\u00a9 Copyright Example Corp. 2015, ${YEAR}.\nUS Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with Example Corp.\n\n";
      
      /**
       * Null in gives null out. Otherwise elements keep their order and each is read with
       * getString, whose JSONException propagates to the caller.
       */
      public static List<String> fromJSONArray(JSONArray jsonArray)
         throws JSONException
      {
         if (jsonArray == null)
         {
            return null;
         }
         
         List<String> list = new ArrayList<String>(jsonArray.length());
         for (int ii = 0; ii < jsonArray.length(); ii++)
         {
            list.add(jsonArray.getString(ii));
         }
         
         return list;
      }
      
      /**
       * Null in gives null out. Otherwise elements are appended in list order.
       */
      public static JSONArray toJSONArray(List<String> strings)
         throws JSONException
      {
         if (strings == null)
         {
            return null;
         }
         
         JSONArray jsonArray = new JSONArray();
         
         for (String string : strings)
         {
            jsonArray.put(string);
         }
         
         return jsonArray;
      }
      
      /**
       * Array form of the list overload, with the same null handling and ordering.
       */
      public static JSONArray toJSONArray(String[] strings)
         throws JSONException
      {
         if (strings == null)
         {
            return null;
         }
         
         JSONArray jsonArray = new JSONArray();
         
         for (String string : strings)
         {
            jsonArray.put(string);
         }
         
         return jsonArray;
      }
   }
}
