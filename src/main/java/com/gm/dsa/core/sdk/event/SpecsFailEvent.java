/*
 * Wraps the RemoteAPIServiceException from a failed specs request. getError returns it, so code
 * typed to TurboFailEvent can handle it.
 */
package com.gm.dsa.core.sdk.event;

import com.gm.dsa.rest.sdk.errors.RemoteAPIServiceException;

public class SpecsFailEvent extends TurboFailEvent {

    public RemoteAPIServiceException remoteAPIServiceException;

    public SpecsFailEvent(RemoteAPIServiceException remoteAPIServiceException) {
        this.remoteAPIServiceException = remoteAPIServiceException;
    }

    @Override
    public RemoteAPIServiceException getError() {
        return remoteAPIServiceException;
    }
}
