/*
 * Wraps a CustomerJacketResponse as a TurboSuccessEvent subtype.
 */
package com.gm.dsa.core.sdk.event;

import com.gm.dsa.rest.sdk.callbacks.BaseResponse;
import com.gm.dsa.rest.sdk.response.customer_jacket.CustomerJacketResponse;

public class CustomerJacketSuccessEvent extends TurboSuccessEvent {
	public CustomerJacketResponse customerJacketResponse;

	public CustomerJacketSuccessEvent(CustomerJacketResponse response) {
		this.customerJacketResponse = response;
	}

	/**
	 * Widens the field to BaseResponse; code that needs the concrete type reads
	 * customerJacketResponse directly instead.
	 */
	@Override
	public BaseResponse getResponse() {
		return this.customerJacketResponse;
	}
}
