/*
 * Wraps a RemoteAPIServiceException as a TurboFailEvent that also implements FailureEvent, and it
 * reports itself as blocking.
 */
package com.gm.dsa.core.sdk.event;

import com.gm.dsa.rest.sdk.errors.RemoteAPIServiceException;

public class VinDetailsFailEvent extends TurboFailEvent implements FailureEvent {

    public RemoteAPIServiceException remoteAPIServiceException;

    public VinDetailsFailEvent(RemoteAPIServiceException remoteAPIServiceException) {
        this.remoteAPIServiceException = remoteAPIServiceException;
    }

    @Override
    public RemoteAPIServiceException getError() {
        return remoteAPIServiceException;
    }

    /**
     * Returns the class name as a fixed literal rather than text built from the exception.
     */
    @Override
    public String getLocalizedUserDisplayableErrorMessage() {
        return "VinDetailsFailEvent";
    }

    @Override
    public boolean isBlocking() {
        return true;
    }
}
