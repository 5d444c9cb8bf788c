package com.gm.dsa.rest.sdk.callbacks;

import com.gm.dsa.rest.sdk.errors.RemoteApiAuthenticationError;
import com.gm.dsa.rest.sdk.response.AccessTokenResponse;

/**
 * The AuthCallback defines callback methods to be exposed from a vehicle brand sdk for any client app to consume.
 */
public interface AuthCallback{

	/**
	 * This API provides java sdk interface for the success data from AuthSDK.
	 * 
	 * @param response
	 *            holds the auth API model response
	 */
	void onSuccess(AccessTokenResponse response);


	/**
	 * This API provides java sdk interface for the failure data from the AuthSDK.
	 *
	 * @param error
	 *            can hold the auth API model error
	 */
	void onFailure(RemoteApiAuthenticationError error);
}
