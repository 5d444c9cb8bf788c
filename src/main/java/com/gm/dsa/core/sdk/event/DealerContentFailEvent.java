/*
 * Wraps a RemoteAPIServiceException as a TurboFailEvent subtype, so this failure is identified by
 * its event class.
 */
package com.gm.dsa.core.sdk.event;

import com.gm.dsa.rest.sdk.errors.RemoteAPIServiceException;

public class DealerContentFailEvent extends TurboFailEvent {
	public RemoteAPIServiceException remoteAPIServiceException;

	public DealerContentFailEvent(RemoteAPIServiceException remoteAPIServiceException) {
		this.remoteAPIServiceException = remoteAPIServiceException;
	}

	/**
	 * Returns the exception as stored, null included.
	 */
	@Override
	public RemoteAPIServiceException getError() {
		return remoteAPIServiceException;
	}
}
