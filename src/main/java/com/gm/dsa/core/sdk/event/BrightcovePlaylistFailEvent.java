/*
 * Wraps a RemoteAPIServiceException in a TurboFailEvent subtype so that listeners can react to
 * this failure alone by event class.
 */
package com.gm.dsa.core.sdk.event;

import com.gm.dsa.rest.sdk.errors.RemoteAPIServiceException;

public class BrightcovePlaylistFailEvent extends TurboFailEvent {
	public RemoteAPIServiceException remoteAPIServiceException;

	public BrightcovePlaylistFailEvent(RemoteAPIServiceException remoteAPIServiceException) {
		this.remoteAPIServiceException = remoteAPIServiceException;
	}

	/**
	 * Returns the exception as it was stored.
	 */
	@Override
	public RemoteAPIServiceException getError() {
		return remoteAPIServiceException;
	}
}
