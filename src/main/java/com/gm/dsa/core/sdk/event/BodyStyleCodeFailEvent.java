/*
 * Carries a RemoteAPIServiceException together with the BodyStyleCodeRequest it belongs to, both
 * held in public, non-final fields.
 */
package com.gm.dsa.core.sdk.event;

import com.gm.dsa.rest.sdk.errors.RemoteAPIServiceException;
import com.gm.dsa.rest.sdk.request.BodyStyleCodeRequest;

/**
 * Event notifying that the body style code request has failed.
 */
public class BodyStyleCodeFailEvent extends TurboFailEvent {
	public RemoteAPIServiceException remoteAPIServiceException;
	/**
	 * The request is kept beside the error so a listener can see which request this failure
	 * belongs to, not only why it failed.
	 */
	public BodyStyleCodeRequest request;

	public BodyStyleCodeFailEvent(RemoteAPIServiceException remoteAPIServiceException, BodyStyleCodeRequest request) {
		this.remoteAPIServiceException = remoteAPIServiceException;
		this.request = request;
	}

	/**
	 * Returns the exception exactly as passed to the constructor.
	 */
	@Override
	public RemoteAPIServiceException getError() {
		return remoteAPIServiceException;
	}

	public BodyStyleCodeRequest getRequest() {
		return request;
	}
}
