/*
 * Receives Firebase messages and, for a device that has an SDK channel id, copies the data payload
 * into the extras of an Intent. That Intent goes to DeliveryChannel.handleReceivedMassages, the
 * same entry point GcmIntentService uses. Only payloads with an "alert" key are forwarded, and
 * isMceMessage applies the same key test without forwarding anything. handleMessage is static, so
 * it works with any Context, not just from onMessageReceived.
 */
package com.ibm.mce.sdk.fcm;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.ibm.mce.sdk.api.MceSdk;
import com.ibm.mce.sdk.registration.DeliveryChannel;
import com.ibm.mce.sdk.util.Logger;

import java.util.Map;

/**
 * Receives FCM messages and forwards MCE messages to the sdk.
 */
public class FcmMessagingService extends FirebaseMessagingService {

  public static final String TAG = "FcmMessagingService";
  public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Examplesoft\n"
      + "5725E28, 5725S01, 5725I03\n"
      + "\u05b2\u00a9 Copyright Examplesoft Inc. 2017, ${YEAR}.\n"
      + "US Government Users Restricted Rights - Use, duplication or disclosure\n"
      + "restricted by GSA ADP Schedule Contract with Examplesoft Inc.\n\n";

  /**
   * Handles a received FCM message and forwards it to the sdk if it contains an alert
   * 
   * @param context
   * @param message
   */
  public static void handleMessage(final Context context, final RemoteMessage message) {
	  // Messages that arrive before the device has an SDK channel id are dropped without being
	  // logged.
	  String channelId = MceSdk.getRegistrationClient().getRegistrationDetails(context).getChannelId();
	  if (channelId == null) {
		return;
	  }

	  RemoteMessage.Notification notification = message.getNotification();
	  Logger.d(TAG, "Message received: " + message.getFrom() + ", " + message.getMessageId() + " , " + message.getMessageType()
	      + " , " + (notification != null ? notification.getBody() : "NULL"));

	  Map<String, String> payload = message.getData();
	  Bundle data = null;

	  if (message.getData() != null) {

		Logger.d(TAG, "data size: " + payload.size());

		// Each data entry becomes a string extra under its own key, so the SDK sees the payload
		// keys unchanged.
		data = new Bundle();
		for (String key : payload.keySet()) {
		  data.putString(key, payload.get(key));
		  Logger.d(TAG, "Message data key " + key + " = " + payload.get(key));
		}

		boolean shouldProcess = false;

		// The "alert" key alone decides; a data message without it is logged and then discarded.
		if (payload.containsKey("alert")) {
		  shouldProcess = true;
		}

		if (shouldProcess) {

		  // The Intent has no action or component; only its extras carry the message to the SDK.
		  Intent gcmIntent = new Intent();
		  gcmIntent.putExtras(data);
		  Logger.d(TAG, "Forwarding message to sdk");
		  DeliveryChannel channel = new DeliveryChannel();
		  channel.handleReceivedMassages(context, gcmIntent);
		}
	  }

	}

  public static boolean isMceMessage(RemoteMessage message) {
	if (message.getData() != null) {
	  return message.getData().containsKey("alert");
	}
	return false;
  }

  @Override
  public void onMessageReceived(RemoteMessage message) {
	super.onMessageReceived(message);
	// Runs after the superclass handler and passes the application context, not the service
	// itself.
	handleMessage(getApplicationContext(), message);
  }

}
