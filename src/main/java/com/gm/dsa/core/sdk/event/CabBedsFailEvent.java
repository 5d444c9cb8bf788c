/*
 * Wraps a RemoteAPIServiceException as a TurboFailEvent subtype, so listeners can tell this
 * failure apart by its event class.
 */
package com.gm.dsa.core.sdk.event;

import com.gm.dsa.rest.sdk.errors.RemoteAPIServiceException;

public class CabBedsFailEvent extends TurboFailEvent {
	public RemoteAPIServiceException remoteAPIServiceException;

	public CabBedsFailEvent(RemoteAPIServiceException remoteAPIServiceException) {
		this.remoteAPIServiceException = remoteAPIServiceException;
	}

	/**
	 * Returns the exception exactly as stored.
	 */
	@Override
	public RemoteAPIServiceException getError() {
		return remoteAPIServiceException;
	}
}
