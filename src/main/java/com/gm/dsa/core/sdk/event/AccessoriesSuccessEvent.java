/*
 * Wraps a response as a TurboSuccessEvent subtype.
 */
package com.gm.dsa.core.sdk.event;

import com.gm.dsa.rest.sdk.callbacks.BaseResponse;
import com.gm.dsa.rest.sdk.response.AccessoriesResponse;

public class AccessoriesSuccessEvent extends TurboSuccessEvent {
	public AccessoriesResponse accessoriesResponse;

	public AccessoriesSuccessEvent(AccessoriesResponse response) {
		this.accessoriesResponse = response;
	}

	/**
	 * Returns the field widened to BaseResponse, so code that needs the AccessoriesResponse type
	 * reads accessoriesResponse directly.
	 */
	@Override
	public BaseResponse getResponse() {
		return this.accessoriesResponse;
	}
}
