/*
 * Wraps a DealerContentResponse as a TurboSuccessEvent subtype.
 */
package com.gm.dsa.core.sdk.event;

import com.gm.dsa.rest.sdk.callbacks.BaseResponse;
import com.gm.dsa.rest.sdk.response.DealerContentResponse;

public class DealerContentSuccessEvent extends TurboSuccessEvent {
	public DealerContentResponse dealerContentResponse;

	public DealerContentSuccessEvent(DealerContentResponse response) {
		this.dealerContentResponse = response;
	}

	/**
	 * Widens the field to BaseResponse; code that needs the concrete type reads
	 * dealerContentResponse directly.
	 */
	@Override
	public BaseResponse getResponse() {
		return this.dealerContentResponse;
	}
}
