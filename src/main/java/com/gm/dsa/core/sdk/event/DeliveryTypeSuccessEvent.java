/*
 * Wraps a DeliveryTypeResponse as a TurboSuccessEvent subtype.
 */
package com.gm.dsa.core.sdk.event;

import com.gm.dsa.rest.sdk.callbacks.BaseResponse;
import com.gm.dsa.rest.sdk.response.DeliveryTypeResponse;

public class DeliveryTypeSuccessEvent extends TurboSuccessEvent {
	public DeliveryTypeResponse deliveryTypeResponse;

	public DeliveryTypeSuccessEvent(DeliveryTypeResponse deliveryTypeResponse) {
		this.deliveryTypeResponse = deliveryTypeResponse;
	}

	/**
	 * Returns the field widened to BaseResponse; listeners that need DeliveryTypeResponse read
	 * deliveryTypeResponse directly.
	 */
	@Override
	public BaseResponse getResponse() {
		return this.deliveryTypeResponse;
	}
}
