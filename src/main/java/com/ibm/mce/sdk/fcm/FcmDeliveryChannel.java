/*
 * Connects the SDK's delivery-channel contract to Firebase Cloud Messaging, using the current
 * token from FirebaseInstanceId as the device's registration id. initializeChannel stores the app
 * key, SDK version and sender id in the registration client taken from MceSdk. Later,
 * handleUpdatedConfig stores a changed sender id and reports whether it changed.
 * isReRegistrationNeeded compares the live token with the stored registration id, and register and
 * reRegister hand any non-null token to DeliveryChannel.handleOnRegisterationEvent. State is
 * shared only through that registration client.
 */
package com.ibm.mce.sdk.fcm;

import android.content.Context;
import android.os.Build;

import com.google.firebase.iid.FirebaseInstanceId;
import com.ibm.mce.sdk.api.MceSdk;
import com.ibm.mce.sdk.api.MceSdkConfiguration;
import com.ibm.mce.sdk.registration.DeliveryChannel;
import com.ibm.mce.sdk.registration.DeliveryChannelImpl;
import com.ibm.mce.sdk.registration.RegistrationClientImpl;
import com.ibm.mce.sdk.util.Logger;

/**
 * FCM Delivery channel is responsible for the following functionalities:
 * <li>Verifying that FCM is the configured messaging service - {@link FcmDeliveryChannel#isEnabledInMCEProperties(MceSdkConfiguration)}</li>
 * <li>Processing an updated configuration and storing a changed sender id - {@link FcmDeliveryChannel#handleUpdatedConfig(MceSdkConfiguration, android.content.Context)}</li>
 * <li>Registering (or re-registering) FCM delivery channel - {@link FcmDeliveryChannel#register(android.content.Context)}</li>
 * <li>Comparing the current FCM token with the stored registration and triggering a Re-Registration if needed - {@link FcmDeliveryChannel#isReRegistrationNeeded(android.content.Context)}</li>
 */
public class FcmDeliveryChannel extends DeliveryChannelImpl {

	public static final String TAG = "FcmDeliveryChannel";
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Examplesoft\n"
			+ "5725E28, 5725S01, 5725I03\n"
			+ "\u05b2\u00a9 Copyright Examplesoft Inc. 2017, ${YEAR}.\n"
			+ "US Government Users Restricted Rights - Use, duplication or disclosure\n"
			+ "restricted by GSA ADP Schedule Contract with Examplesoft Inc.\n\n";

	@Override
	public String getChannelType() {
		return "FCM";
	}
	
	@Override
	public String getAppKey(MceSdkConfiguration config) {
		return config.getAppKey();
	}

	@Override
	public String getRegistrationIdInternal(final Context context) {
		String token = FirebaseInstanceId.getInstance().getToken();

		Logger.d(TAG, "FCM Token found: " + token);
		// Before Firebase has issued a token, getToken returns null; mapping it to an empty string
		// means callers always get a non-null id.
		if (token == null) {
			token = "";
		}
		return token;
	}

	@Override
	public boolean handleUpdatedConfig(
			final MceSdkConfiguration newConfiguration,
			final Context context) {

		RegistrationClientImpl client = (RegistrationClientImpl) MceSdk
				.getRegistrationClient();
		String currentSenderId = client.getSenderId(context);
		String projectNumber = newConfiguration.getSenderId();
		Logger.d(TAG, "Comparing senderIds: current: " + currentSenderId
				+ ", new: " + projectNumber);

		// Null-safe comparison: equal non-null ids, or both null, mean no change and return false.
		// Any other pair, such as "123" against a new null or null against "456", falls through
		// and is stored.
		if (currentSenderId != null && currentSenderId.equals(projectNumber)) {
			return false;
		} else if (currentSenderId == null && projectNumber == null) {
			return false;
		}

		// The new value is stored even when it is null, so a sender id removed from the
		// configuration also clears the stored one.
		client.setSenderId(context, projectNumber);
		Logger.d(TAG, "Sender id update was detected");
		return true;
	}

	@Override
	public void initializeChannel(final Context context,
			final MceSdkConfiguration config) {
		RegistrationClientImpl client = (RegistrationClientImpl) MceSdk
				.getRegistrationClient();

		String appKey = config.getAppKey();

		// Only the app key is required here; a missing sender id is stored as null by the next
		// steps instead of failing initialization.
		if (appKey == null) {
			Logger.e(TAG, "FCM app key is not available");
			throw new IllegalArgumentException(
					"Init Process: Couldn't determine FCM AppKey. Verify that you have a correct MceConfig.json");
		} else {

			client.setRegisteredSdkVer(context, MceSdk.getSdkVerNumber());
			int osVer = Build.VERSION.SDK_INT;
			client.setAppKey(context, appKey);
			client.setSenderId(context, config.getSenderId());
			Logger.d(TAG, "Initialized FCM properties");
		}

	}

	@Override
	public boolean isEnabledInMCEProperties(final MceSdkConfiguration config) {
		Logger.d(TAG, "Is FCM enabled: " + config.getMessagingService()
				+ " , "
				+ (config.getMessagingService() == MceSdkConfiguration.MessagingService.fcm));
		return config.getMessagingService() == MceSdkConfiguration.MessagingService.fcm;
	}

	@Override
	public boolean isReRegistrationNeeded(final Context context) {

		RegistrationClientImpl client = (RegistrationClientImpl) MceSdk
				.getRegistrationClient();
		boolean result = false;
		String token = FirebaseInstanceId.getInstance().getToken();

		Logger.d(TAG, "FCM Token is: " + token);

		// With no usable token, re-registration is asked for only if a registration id is stored:
		// a device that had registered and lost its token re-registers, while one that never
		// registered waits.
		if (token == null || token.length() == 0) {
			String existingReg = client.getStoredRegistrationId(context);
			if (existingReg == null) {
				// Device is not registered and has no token
				result = false;
			} else {
				// Device is registered but has no token
				result = true;
			}
		} else {
			String existingFcmToken = client.getStoredRegistrationId(context);
			Logger.d(TAG, "Re-Registration test: " + token + " ("
					+ existingFcmToken + ")");

			// Any difference counts, including nothing stored yet (null); e.g. live token "abc"
			// against stored "abd" returns true.
			if (!token.equals(existingFcmToken)) {
				Logger.d(TAG, "Re-registration is needed");
				result = true;
			}
		}
		return result;
	}

	@Override
	public boolean reRegister(final Context context) {
		String token = null;
		token = FirebaseInstanceId.getInstance().getToken();
		// The result reports only whether a token was available and forwarded, not how
		// handleOnRegisterationEvent handled it.
		if (token != null) {
			DeliveryChannel.handleOnRegisterationEvent(context, token, false);
		}
		return token == null ? false : true;
	}

	@Override
	public boolean register(final Context context) {
		boolean result = false;
		String token = null;
		token = FirebaseInstanceId.getInstance().getToken();
		// Same steps as reRegister: forward a non-null token and return true, otherwise return
		// false without calling the SDK.
		if (token != null) {
			DeliveryChannel.handleOnRegisterationEvent(context, token, false);
		}
		result = token == null ? false : true;
		return result;
	}
}
