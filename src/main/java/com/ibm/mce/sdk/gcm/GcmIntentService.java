/*
 * Handles, on the IntentService worker thread, the intents that GcmBroadcastReceiver starts with
 * startWakefulService. Send errors become an SDK_ERROR feedback broadcast, deleted-message notices
 * are ignored, and ordinary messages go to DeliveryChannel.handleReceivedMassages. The wake lock
 * taken by the receiver is released after this handling.
 */
package com.ibm.mce.sdk.gcm;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.WakefulBroadcastReceiver;

import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.ibm.mce.sdk.api.Constants;
import com.ibm.mce.sdk.registration.DeliveryChannel;
import com.ibm.mce.sdk.util.Logger;

/**
 * Handles the GCM intents passed on by {@link GcmBroadcastReceiver}.
 */
public class GcmIntentService extends IntentService {

	public static final String TAG = "GcmIntentService";

	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Examplesoft\n"
			+ "5725E28, 5725S01, 5725I03\n"
			+ "\u05b2\u00a9 Copyright Examplesoft Inc. 2015, ${YEAR}.\n"
			+ "US Government Users Restricted Rights - Use, duplication or disclosure\n"
			+ "restricted by GSA ADP Schedule Contract with Examplesoft Inc.\n\n";

	public GcmIntentService() {
		// The name passed to IntentService names its worker thread.
		super("GcmIntentService");
	}

	@Override
	public void onHandleIntent(final Intent intent) {
		if (intent == null) {
			return;
		}

		Logger.d(
				TAG,
				new StringBuilder("GCM onHandleEvent ").append(
						intent.getAction()).toString());

		Bundle extras = intent.getExtras();
		GoogleCloudMessaging gcm = GoogleCloudMessaging.getInstance(this);
		// GoogleCloudMessaging reads the message type from the intent; it decides which branch
		// below runs.
		String messageType = gcm.getMessageType(intent);

		Logger.d(TAG, "GCM onHandleEvent: message type: " + messageType);

		if (extras != null && (!extras.isEmpty())) { // has effect of
														// unparcelling Bundle
			if (GoogleCloudMessaging.MESSAGE_TYPE_SEND_ERROR.equals(messageType)) {
				Logger.i(TAG, "GCM Send error: " + extras);
				// The feedback carries the extras' string form as its message, with null in the
				// third argument.
				DeliveryChannel.broadcastFeedback(
						this.getApplicationContext(),
						Constants.Feedback.BroadcastAction.SDK_ERROR, null,
						extras.toString());
			} else if (!GoogleCloudMessaging.MESSAGE_TYPE_DELETED
					.equals(messageType)) {

				// Only regular messages are forwarded, and the whole received intent is passed, so
				// the SDK reads the GCM extras directly. Other types fall through to the wake-lock
				// release.
				if (GoogleCloudMessaging.MESSAGE_TYPE_MESSAGE
						.equals(messageType)) {

					Logger.d(TAG, "Received GCM message");

					DeliveryChannel channel = new DeliveryChannel();
					channel.handleReceivedMassages(this.getApplicationContext(), intent);
				}
			}

			// Release the wake lock provided by the WakefulBroadcastReceiver.
			WakefulBroadcastReceiver.completeWakefulIntent(intent);
		}
	}
}
