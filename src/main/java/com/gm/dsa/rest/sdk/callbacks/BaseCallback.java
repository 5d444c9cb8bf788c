package com.gm.dsa.rest.sdk.callbacks;

/**
 * The BaseCallback defines callback methods to be exposed from a vehicle brand sdk for any client app to consume.
 */
public interface BaseCallback{

	/**
	 * This API provides java sdk interface for the success data.
	 * 
	 * @param response
	 *            holds the API model response
	 */
	void onSuccess(BaseResponse response);
}
