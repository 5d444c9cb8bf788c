/*
 * Wraps the RemoteAPIServiceException from a failed stock number search and returns it from
 * getError, the accessor that TurboFailEvent declares abstract.
 */
package com.gm.dsa.core.sdk.event;

import com.gm.dsa.rest.sdk.errors.RemoteAPIServiceException;

public class StockNumberSearchFailEvent extends TurboFailEvent {

    public RemoteAPIServiceException remoteAPIServiceException;

    public StockNumberSearchFailEvent(RemoteAPIServiceException remoteAPIServiceException) {
        this.remoteAPIServiceException = remoteAPIServiceException;
    }

    @Override
    public RemoteAPIServiceException getError() {
        return remoteAPIServiceException;
    }
}
