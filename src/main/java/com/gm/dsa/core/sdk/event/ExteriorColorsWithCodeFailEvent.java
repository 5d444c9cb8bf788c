/*
 * Carries the RemoteAPIServiceException of a failed request as a TurboFailEvent. getError returns
 * the stored reference unchanged, null included.
 */
package com.gm.dsa.core.sdk.event;

import com.gm.dsa.rest.sdk.errors.RemoteAPIServiceException;

public class ExteriorColorsWithCodeFailEvent extends TurboFailEvent {
	public RemoteAPIServiceException remoteAPIServiceException;

	public ExteriorColorsWithCodeFailEvent(RemoteAPIServiceException remoteAPIServiceException) {
		this.remoteAPIServiceException = remoteAPIServiceException;
	}

	@Override
	public RemoteAPIServiceException getError() {
		return remoteAPIServiceException;
	}
}
