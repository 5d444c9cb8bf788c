/*
 * Wraps a CabBedsResponse as a TurboSuccessEvent subtype.
 */
package com.gm.dsa.core.sdk.event;

import com.gm.dsa.rest.sdk.response.CabBedsResponse;

public class CabBedsSuccessEvent extends TurboSuccessEvent {

	public CabBedsResponse cabBedsResponse;

	public CabBedsSuccessEvent(CabBedsResponse response) {
		this.cabBedsResponse = response;
	}

	/**
	 * The narrowed return type lets callers use the concrete response without casting.
	 */
	@Override
	public CabBedsResponse getResponse() {
		return this.cabBedsResponse;
	}
}
