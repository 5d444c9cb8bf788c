/*
 * Wraps the RemoteAPIServiceException from a failed models request. getError returns the stored
 * exception to handlers typed to TurboFailEvent.
 */
package com.gm.dsa.core.sdk.event;

import com.gm.dsa.rest.sdk.errors.RemoteAPIServiceException;

public class ModelsFailEvent extends TurboFailEvent {

    public RemoteAPIServiceException remoteAPIServiceException;

    public ModelsFailEvent(RemoteAPIServiceException remoteAPIServiceException) {
        this.remoteAPIServiceException = remoteAPIServiceException;
    }

    @Override
    public RemoteAPIServiceException getError() {
        return remoteAPIServiceException;
    }
}
