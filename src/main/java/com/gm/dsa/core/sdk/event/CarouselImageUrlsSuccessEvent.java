/*
 * Wraps a CarouselImageResponse as a TurboSuccessEvent subtype.
 */
package com.gm.dsa.core.sdk.event;

import com.gm.dsa.rest.sdk.response.CarouselImageResponse;

public class CarouselImageUrlsSuccessEvent extends TurboSuccessEvent {
	public CarouselImageResponse carouselImageUrlsResponse;

	public CarouselImageUrlsSuccessEvent(CarouselImageResponse response) {
		this.carouselImageUrlsResponse = response;
	}

	/**
	 * Narrows the return type to CarouselImageResponse, so listeners need no cast.
	 */
	@Override
	public CarouselImageResponse getResponse() {
		return this.carouselImageUrlsResponse;
	}
}
