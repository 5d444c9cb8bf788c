/*
 * Wraps a RemoteAPIServiceException as a TurboFailEvent subtype, so listeners can single out this
 * failure by its event class.
 */
package com.gm.dsa.core.sdk.event;

import com.gm.dsa.rest.sdk.errors.RemoteAPIServiceException;

public class AccessoriesFailEvent extends TurboFailEvent {
	public RemoteAPIServiceException remoteAPIServiceException;

	public AccessoriesFailEvent(RemoteAPIServiceException remoteAPIServiceException) {
		this.remoteAPIServiceException = remoteAPIServiceException;
	}

	/**
	 * Returns the stored exception as given, null included.
	 */
	@Override
	public RemoteAPIServiceException getError() {
		return remoteAPIServiceException;
	}
}
