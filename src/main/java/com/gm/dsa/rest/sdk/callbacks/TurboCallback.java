package com.gm.dsa.rest.sdk.callbacks;

import com.gm.dsa.rest.sdk.errors.RemoteAPIServiceException;
import com.gm.dsa.rest.sdk.errors.RemoteApiError;

/**
 * The TurboCallback defines callback methods to be exposed from a vehicle brand sdk for any client app to consume.
 */
public interface TurboCallback extends BaseCallback {

	/**
	 * This API provides java sdk interface for the failure data from the TurboSDK.
	 *
	 * @param error
	 *            can hold the turbo API model error
	 */
	void onFailure(RemoteApiError error);

	/**
	 * This API provides java sdk interface for the failure data from the TurboSDK.
	 *
	 * @param error
	 *            can hold the turbo API model remote service error
	 */
	void onFailure(RemoteAPIServiceException error);

}
