/*
 * Wraps a RemoteAPIServiceException as a TurboFailEvent subtype, so listeners can tell this
 * failure apart by its event class.
 */
package com.gm.dsa.core.sdk.event;

import com.gm.dsa.rest.sdk.errors.RemoteAPIServiceException;

public class DataCacheUrlsFailEvent extends TurboFailEvent {
	public RemoteAPIServiceException remoteAPIServiceException;

	public DataCacheUrlsFailEvent(RemoteAPIServiceException remoteAPIServiceException) {
		this.remoteAPIServiceException = remoteAPIServiceException;
	}

	/**
	 * Returns the stored exception unchanged.
	 */
	@Override
	public RemoteAPIServiceException getError() {
		return remoteAPIServiceException;
	}
}
