/*
 * Pairs a BodyStyleCodeResponse with the BodyStyleCodeRequest it answers. Both fields are final,
 * so each is set once by the constructor.
 */
package com.gm.dsa.core.sdk.event;

import com.gm.dsa.rest.sdk.callbacks.BaseResponse;
import com.gm.dsa.rest.sdk.request.BodyStyleCodeRequest;
import com.gm.dsa.rest.sdk.response.BodyStyleCodeResponse;

/**
 * Event notifying that the body style code request has succeeded.
 */
public class BodyStyleCodeSuccessEvent extends TurboSuccessEvent {
	public final BodyStyleCodeResponse bodyStyleResponse;
	public final BodyStyleCodeRequest request;

	public BodyStyleCodeSuccessEvent(BodyStyleCodeResponse response, BodyStyleCodeRequest request) {
		this.bodyStyleResponse = response;
		this.request = request;
	}

	public BodyStyleCodeRequest getRequest() {
		return request;
	}

	/**
	 * Widens the response to BaseResponse; listeners that need the concrete type read
	 * bodyStyleResponse instead.
	 */
	@Override
	public BaseResponse getResponse() {
		return bodyStyleResponse;
	}
}
