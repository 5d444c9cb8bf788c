/*
 * Wraps a RemoteAPIServiceException as a TurboFailEvent subtype, so this failure can be told apart
 * by its event class.
 */
package com.gm.dsa.core.sdk.event;

import com.gm.dsa.rest.sdk.errors.RemoteAPIServiceException;

public class DriverTypeFailEvent extends TurboFailEvent {
	public RemoteAPIServiceException remoteAPIServiceException;

	public DriverTypeFailEvent(RemoteAPIServiceException remoteAPIServiceException) {
		this.remoteAPIServiceException = remoteAPIServiceException;
	}

	/**
	 * Returns the exception as given.
	 */
	@Override
	public RemoteAPIServiceException getError() {
		return remoteAPIServiceException;
	}
}
