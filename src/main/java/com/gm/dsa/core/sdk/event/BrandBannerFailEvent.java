/*
 * Wraps a RemoteAPIServiceException in a TurboFailEvent subtype, so this failure can be told apart
 * by its event class.
 */
package com.gm.dsa.core.sdk.event;

import com.gm.dsa.rest.sdk.errors.RemoteAPIServiceException;

public class BrandBannerFailEvent extends TurboFailEvent {
	public RemoteAPIServiceException remoteAPIServiceException;

	public BrandBannerFailEvent(RemoteAPIServiceException remoteAPIServiceException) {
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
