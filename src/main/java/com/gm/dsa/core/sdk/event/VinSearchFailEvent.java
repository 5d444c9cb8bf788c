/*
 * Wraps a RemoteAPIServiceException as a TurboFailEvent subclass. getError returns exactly the
 * exception given to the constructor.
 */
package com.gm.dsa.core.sdk.event;

import com.gm.dsa.rest.sdk.errors.RemoteAPIServiceException;

public class VinSearchFailEvent extends TurboFailEvent {

    public RemoteAPIServiceException remoteAPIServiceException;

    public VinSearchFailEvent(RemoteAPIServiceException remoteAPIServiceException) {
        this.remoteAPIServiceException = remoteAPIServiceException;
    }

    @Override
    public RemoteAPIServiceException getError() {
        return remoteAPIServiceException;
    }

}
