/*
 * When Firebase refreshes the instance token, passes the new token to
 * DeliveryChannel.handleOnRegisterationEvent. This happens only for a device that already has an
 * SDK channel id, and only when the token differs from the stored push token.
 */
package com.ibm.mce.sdk.fcm;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;
import com.ibm.mce.sdk.api.MceSdk;
import com.ibm.mce.sdk.registration.DeliveryChannel;
import com.ibm.mce.sdk.util.Logger;

/**
 * Forwards FCM token refreshes to the sdk when the device is registered.
 */
public class FcmInstanceIdService extends FirebaseInstanceIdService {

  public static final String TAG = "FirebaseInstanceIdService";
  public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Examplesoft\n"
      + "5725E28, 5725S01, 5725I03\n"
      + "\u05b2\u00a9 Copyright Examplesoft Inc. 2017, ${YEAR}.\n"
      + "US Government Users Restricted Rights - Use, duplication or disclosure\n"
      + "restricted by GSA ADP Schedule Contract with Examplesoft Inc.\n\n";

  @Override
  public void onTokenRefresh() {
	super.onTokenRefresh();
	// A null channel id means the device has not registered with the SDK yet, so the refresh is
	// ignored.
	String channelId = MceSdk.getRegistrationClient().getRegistrationDetails(getApplicationContext()).getChannelId();
	if (channelId != null) {
	  String newToken = FirebaseInstanceId.getInstance().getToken();
	  String curToken = MceSdk.getRegistrationClient().getRegistrationDetails(getApplicationContext()).getPushToken();
	  Logger.d(TAG, "Fcm onToken refresh: current token: " + curToken + " new token: " + newToken);
	  // Null counts as a value here: a new null against a stored token is forwarded, both null is
	  // no change, and "b" against stored "a" or null is forwarded.
	  if ((newToken == null && curToken != null) || (newToken != null && !newToken.equals(curToken))) {
		Logger.d(TAG, "Fcm onToken refresh: token update detected");
		DeliveryChannel.handleOnRegisterationEvent(getApplicationContext(), newToken, false);
	  }
	}
  }
}
