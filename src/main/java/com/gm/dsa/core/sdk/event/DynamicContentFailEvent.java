/*
 * Wraps a RemoteAPIServiceException in a TurboFailEvent subtype. getError hands back the same
 * exception object the constructor received, null included.
 */
package com.gm.dsa.core.sdk.event;

import com.gm.dsa.rest.sdk.errors.RemoteAPIServiceException;

public class DynamicContentFailEvent extends TurboFailEvent {

    public RemoteAPIServiceException remoteAPIServiceException;

    public DynamicContentFailEvent(RemoteAPIServiceException remoteAPIServiceException) {
        this.remoteAPIServiceException = remoteAPIServiceException;
    }

    @Override
    public RemoteAPIServiceException getError() {
        return remoteAPIServiceException;
    }

}
