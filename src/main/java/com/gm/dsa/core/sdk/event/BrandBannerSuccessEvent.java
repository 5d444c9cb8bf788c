/*
 * Wraps a BrandBannerResponse as a TurboSuccessEvent subtype.
 */
package com.gm.dsa.core.sdk.event;

import com.gm.dsa.rest.sdk.response.BrandBannerResponse;

public class BrandBannerSuccessEvent extends TurboSuccessEvent {
	public BrandBannerSuccessEvent(BrandBannerResponse response) {
		this.brandBannerResponse = response;
	}

	public BrandBannerResponse brandBannerResponse;

	/**
	 * The override narrows the return type to BrandBannerResponse, so callers need no cast.
	 */
	@Override
	public BrandBannerResponse getResponse() {
		return this.brandBannerResponse;
	}

}
