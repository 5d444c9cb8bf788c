/*
 * Wraps a RemoteAPIServiceException as a TurboFailEvent subtype, so this failure can be matched by
 * its event class alone.
 */
package com.gm.dsa.core.sdk.event;

import com.gm.dsa.rest.sdk.errors.RemoteAPIServiceException;

public class CarouselImageUrlsFailEvent extends TurboFailEvent {
	public RemoteAPIServiceException remoteAPIServiceException;

	public CarouselImageUrlsFailEvent(RemoteAPIServiceException remoteAPIServiceException) {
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
