/*
 * Wraps a RemoteAPIServiceException as a TurboFailEvent subtype, so this failure can be told apart
 * by its event class.
 */
package com.gm.dsa.core.sdk.event;

import com.gm.dsa.rest.sdk.errors.RemoteAPIServiceException;

public class CustomerJacketFailEvent extends TurboFailEvent {
	public RemoteAPIServiceException remoteAPIServiceException;

	public CustomerJacketFailEvent(RemoteAPIServiceException remoteAPIServiceException) {
		this.remoteAPIServiceException = remoteAPIServiceException;
	}

	/**
	 * Returns the stored exception, null included.
	 */
	@Override
	public RemoteAPIServiceException getError() {
		return remoteAPIServiceException;
	}
}
