/*
 * Wraps a RemoteAPIServiceException as a TurboFailEvent subclass. getError hands back the stored
 * exception unchanged, and the field is public and mutable.
 */
package com.gm.dsa.core.sdk.event;

import com.gm.dsa.rest.sdk.errors.RemoteAPIServiceException;

public class VinAccessoriesFailEvent extends TurboFailEvent {

    public RemoteAPIServiceException remoteAPIServiceException;

    public VinAccessoriesFailEvent(RemoteAPIServiceException remoteAPIServiceException) {
        this.remoteAPIServiceException = remoteAPIServiceException;
    }

    @Override
    public RemoteAPIServiceException getError() {
        return remoteAPIServiceException;
    }

}
