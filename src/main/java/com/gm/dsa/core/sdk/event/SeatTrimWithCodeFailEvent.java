/*
 * Wraps the RemoteAPIServiceException from a failed seat trim request and exposes it through
 * getError for TurboFailEvent handlers.
 */
package com.gm.dsa.core.sdk.event;

import com.gm.dsa.rest.sdk.errors.RemoteAPIServiceException;

public class SeatTrimWithCodeFailEvent extends TurboFailEvent {

    public RemoteAPIServiceException remoteAPIServiceException;

    public SeatTrimWithCodeFailEvent(RemoteAPIServiceException remoteAPIServiceException) {
        this.remoteAPIServiceException = remoteAPIServiceException;
    }

    @Override
    public RemoteAPIServiceException getError() {
        return remoteAPIServiceException;
    }
}
