/*
 * Wraps a response as a TurboSuccessEvent subtype.
 */
package com.gm.dsa.core.sdk.event;

import com.gm.dsa.rest.sdk.callbacks.BaseResponse;
import com.gm.dsa.rest.sdk.response.BuyPowerCardResponse;

public class BuyPowerCardSuccessEvent extends TurboSuccessEvent {
	public BuyPowerCardResponse buyPowerCardResponse;

	public BuyPowerCardSuccessEvent(BuyPowerCardResponse response) {
		this.buyPowerCardResponse = response;
	}

	/**
	 * Widens the field to BaseResponse; code that needs BuyPowerCardResponse reads
	 * buyPowerCardResponse directly.
	 */
	@Override
	public BaseResponse getResponse() {
		return this.buyPowerCardResponse;
	}
}
