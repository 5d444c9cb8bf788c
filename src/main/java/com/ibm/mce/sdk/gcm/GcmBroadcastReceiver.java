package com.ibm.mce.sdk.gcm;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.WakefulBroadcastReceiver;

import com.ibm.mce.sdk.api.MceSdk;
import com.ibm.mce.sdk.util.Logger;

/**
 * Receives GCM broadcasts for the registered sender and hands them to
 * {@link GcmIntentService}.
 */
public class GcmBroadcastReceiver extends WakefulBroadcastReceiver {
	public static final String TAG = "GcmBroadcastReceiver";
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Examplesoft\n"
			+ "5725E28, 5725S01, 5725I03\n"
			+ "\u05b2\u00a9 Copyright Examplesoft Inc. 2016, ${YEAR}.\n"
			+ "US Government Users Restricted Rights - Use, duplication or disclosure\n"
			+ "restricted by GSA ADP Schedule Contract with Examplesoft Inc.\n\n";

	@Override
	public void onReceive(final Context context, final Intent intent) {

		if (intent == null) {
			// ignore null intents
			return;
		}

		// See if it's for our sender.
		String from = null;
		// Intents without extras, or without a "from" value, skip the sender check and are
		// accepted.
		if (intent.getExtras() != null) {
			from = intent.getExtras().getString("from");
		}

		// Do a sanity check to verify that we only handle the messages that are
		// sent to our sender.
		if (from != null) {
			String recognizedSenders = MceSdk.getRegistrationClient()
					.getSenderId(context);
			// The stored sender id is tested with contains, so a "from" value that is a substring
			// of it also passes. A null stored sender id would throw a NullPointerException here.
			if (!recognizedSenders.contains(from)) {
				Logger.d(TAG, "Ignoring notification from " + from
						+ " - not in " + recognizedSenders);
				return;
			}
		}

		// Stops this broadcast from reaching receivers further down an ordered broadcast. Calling
		// it on a broadcast that is not ordered raises an error inside the Android framework.
		abortBroadcast();

		try {
			ComponentName comp = new ComponentName(context.getPackageName(),
					GcmIntentService.class.getName());
			// Starts GcmIntentService while holding a wake lock. GcmIntentService releases the
			// lock through completeWakefulIntent.
			startWakefulService(context, intent.setComponent(comp));
			if (isOrderedBroadcast()) {
				setResultCode(Activity.RESULT_OK);
			}

		} catch (Throwable t) {
			Logger.e(TAG, "Unexpected Error", t);
		}
	}
}
