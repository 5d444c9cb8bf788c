/*
 * Wraps a DataCacheUrlsResponse as a TurboSuccessEvent subtype.
 */
package com.gm.dsa.core.sdk.event;

import com.gm.dsa.rest.sdk.response.DataCacheUrlsResponse;

public class DataCacheUrlsSuccessEvent extends TurboSuccessEvent {
	public DataCacheUrlsResponse dataCacheUrlsResponse;

	public DataCacheUrlsSuccessEvent(DataCacheUrlsResponse response) {
		this.dataCacheUrlsResponse = response;
	}

	/**
	 * The narrowed return type gives callers the concrete response without a cast.
	 */
	@Override
	public DataCacheUrlsResponse getResponse() {
		return this.dataCacheUrlsResponse;
	}
}
