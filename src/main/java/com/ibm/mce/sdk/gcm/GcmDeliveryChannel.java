/*
 * Connects the SDK's delivery-channel contract to GCM by delegating token work to the Gcm helper.
 * getRegistrationIdInternal and isReRegistrationNeeded use Gcm.getRegistrationId, which returns ""
 * when no id is stored or the app version changed. register and reRegister both call Gcm.register
 * with the application context. Config handling matches the FCM channel, except that
 * initializeChannel requires both the app key and the sender id. Gcm.register later reads that
 * sender id back from the registration client to request a token.
 */
package com.ibm.mce.sdk.gcm;

import android.content.Context;
import android.os.Build;

import com.ibm.mce.sdk.api.MceSdk;
import com.ibm.mce.sdk.api.MceSdkConfiguration;
import com.ibm.mce.sdk.registration.DeliveryChannelImpl;
import com.ibm.mce.sdk.registration.RegistrationClientImpl;
import com.ibm.mce.sdk.util.Logger;

/**
 * GCM Delivery channel is responsible for the following functionalities:
 * <li>Verifying that GCM is the configured messaging service -
 * {@link GcmDeliveryChannel#isEnabledInMCEProperties(MceSdkConfiguration)}</li>
 * <li>Processing an updated configuration and storing a changed sender id -
 * {@link GcmDeliveryChannel#handleUpdatedConfig(MceSdkConfiguration, android.content.Context)}</li>
 * <li>Registering (or re-registering) GCM delivery channel -
 * {@link GcmDeliveryChannel#register(android.content.Context)}</li>
 * <li>Verifying that a valid registration is stored for the application version and
 * triggering an Re-Registration if needed -
 * {@link GcmDeliveryChannel#isReRegistrationNeeded(android.content.Context)}</li>
 */
public class GcmDeliveryChannel extends DeliveryChannelImpl {

	public static final String TAG = "GcmDeliveryChannel";
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Examplesoft\n"
			+ "5725E28, 5725S01, 5725I03\n"
			+ "\u05b2\u00a9 Copyright Examplesoft Inc. 2015, ${YEAR}.\n"
			+ "US Government Users Restricted Rights - Use, duplication or disclosure\n"
			+ "restricted by GSA ADP Schedule Contract with Examplesoft Inc.\n\n";

	@Override
	public String getChannelType() {
		return "GCM";
	}
	
	@Override
	public String getAppKey(MceSdkConfiguration config) {
		return config.getAppKey();
	}

	@Override
	public String getRegistrationIdInternal(Context context) {
		return Gcm.getRegistrationId(context);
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

		// Null-safe comparison: equal non-null ids, or both null, return false; any other pair is
		// stored and returns true.
		if (currentSenderId != null && currentSenderId.equals(projectNumber)) {
			return false;
		} else if (currentSenderId == null && projectNumber == null) {
			return false;
		}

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
		String projectNUmber = config.getSenderId();

		// Both values are required, so a configuration missing either one throws before anything
		// is stored in the registration client.
		if (appKey == null || projectNUmber == null) {
			Logger.e(TAG, "GCM app key or project number is not available");
			throw new IllegalArgumentException(
					"Init Process: Couldn't determine GCM AppKey or GCM ProjectNum. Verify that you have a correct MceConfig.json");
		} else {

			client.setRegisteredSdkVer(context, MceSdk.getSdkVerNumber());
			int osVer = Build.VERSION.SDK_INT;
			client.setAppKey(context, appKey);
			client.setSenderId(context, config.getSenderId());
			Logger.d(TAG, "Initialized GCM properties");
		}

	}

	@Override
	public boolean isEnabledInMCEProperties(final MceSdkConfiguration config) {
		return config.getMessagingService() == MceSdkConfiguration.MessagingService.gcm;
	}

	@Override
	public boolean isReRegistrationNeeded(final Context context) {

		RegistrationClientImpl client = (RegistrationClientImpl) MceSdk
				.getRegistrationClient();
		// Returns "" when nothing is stored or the stored app version differs from the installed
		// one, e.g. stored 7 against installed 8.
		String gcm = Gcm.getRegistrationId(context);
		boolean result = false;

		// An empty id while a registration is still stored, as in the app-version case, requests
		// re-registration. A non-empty id is not compared with anything and leaves the result
		// false.
		if (gcm == null || gcm.length() == 0) {
			String existingReg = client.getStoredRegistrationId(context);
			if (existingReg == null) {
				// Device is not registered and has no registration id
				result = false;
			} else {
				// Device is registered but has no valid registration id
				result = true;
			}
		}

		return result;
	}

	@Override
	public boolean reRegister(final Context context) {
		Logger.d(TAG, "Re-registering GCM");
		// Gcm.register deletes the instance ID before asking for a token, so each call replaces
		// the token. On failure it records the failure with RegistrationQueueManger and returns
		// false.
		return register(context.getApplicationContext());
	}

	@Override
	public boolean register(final Context context) {

		Logger.d(TAG, "Registering GCM");
		return Gcm.register(context.getApplicationContext());
	}
}
