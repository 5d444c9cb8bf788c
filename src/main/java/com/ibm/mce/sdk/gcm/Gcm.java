package com.ibm.mce.sdk.gcm;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.google.android.gms.iid.InstanceID;
import com.ibm.mce.sdk.api.MceSdk;
import com.ibm.mce.sdk.registration.DeliveryChannel;
import com.ibm.mce.sdk.registration.RegistrationClientImpl;
import com.ibm.mce.sdk.registration.RegistrationQueueManger;
import com.ibm.mce.sdk.util.Logger;

import java.io.IOException;

/**
 * Contains GCM registration related code
 */
public class Gcm {

	public static final String TAG = "GCM";
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Examplesoft\n"
			+ "5725E28, 5725S01, 5725I03\n"
			+ "\u05b2\u00a9 Copyright Examplesoft Inc. 2016, ${YEAR}.\n"
			+ "US Government Users Restricted Rights - Use, duplication or disclosure\n"
			+ "restricted by GSA ADP Schedule Contract with Examplesoft Inc.\n\n";

	/**
	 * Retrieves the application version. Is needed to verify if a registration should be re-done because of application update.
	 * 
	 * @param context
	 * @return application version
	 */
	@SuppressWarnings("deprecation")
	public static int getAppVersion(final Context context) {
		// Reads versionCode from the package info. The app's own package should always be found,
		// so a miss is rethrown as a RuntimeException.
		int versionCode = 0;
		try {
			PackageManager manager = context.getPackageManager();
			PackageInfo info = manager.getPackageInfo(context.getPackageName(),
					0);
			versionCode = info.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			throw new RuntimeException("Could not get package name: " + e);
		}
		return versionCode;
	}

	/**
	 * Retrieves GCM registration id.
	 * It will return 'Empty String' in case no registration is found or if the application was updated.
	 * 
	 * @param context
	 * @return GCM registration id
	 */
	public static String getRegistrationId(final Context context) {
		RegistrationClientImpl client = (RegistrationClientImpl) MceSdk
				.getRegistrationClient();

		String registrationId = client.getStoredRegistrationId(context);
		// An empty stored id means no registration. A null stored id would throw a
		// NullPointerException here, because length() is called directly.
		if (registrationId.length() == 0) {
			Logger.i(TAG, "Registration not found.");
			return "";
		}
		int registeredVersion = client
				.getApplicationVersionNumber(context);
		int currentVersion = getAppVersion(context);
		// After an app update, with a different versionCode, the stored id is treated as missing,
		// so the caller registers again.
		if (registeredVersion != currentVersion) {
			Logger.i(TAG, "App version changed.");
			return "";
		}
		return registrationId;
	}

	/**
	 * Registers the device with GCM and passes the new token to the sdk
	 * 
	 * @param context
	 * @return true if registration succeeded and false otherwise
	 */
	public static boolean register(final Context context) {
		Logger.d(TAG, "GCM registration was called");
		try {
			// The instance id is deleted before a new token is requested, so each call produces a
			// new token instead of reusing the old one.
			InstanceID.getInstance(context).deleteInstanceID();
			String currentRegister = InstanceID.getInstance(context).getToken(
					MceSdk.getRegistrationClient()
							.getSenderId(context), "GCM", null);
			Logger.d(TAG, "GCM registration id: " + currentRegister);
			DeliveryChannel.handleOnRegisterationEvent(context, currentRegister,
					false);
			return true;
		} catch (Throwable e) {
			Logger.e(TAG, "Failed to register gcm", e);
			new RegistrationQueueManger(context).failed();
		}
		return false;
	}

	/**
	 * Unregister the device from GCM
	 * 
	 * @param context
	 * @return true if un-registration succeeded. false otherwise
	 */
	public static boolean unregister(final Context context) {
		Logger.d(TAG, "GCM un-registration was called");
		try {
			// Deleting the instance id is what unregisters; only an IOException counts as failure.
			InstanceID.getInstance(context).deleteInstanceID();
			return true;
		} catch (IOException e) {
			Logger.e(TAG, "Failed to un-register gcm", e);
			return false;
		}
	}
}
