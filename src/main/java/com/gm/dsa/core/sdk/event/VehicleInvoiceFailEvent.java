/*
 * Wraps the RemoteAPIServiceException from a failed vehicle invoice request. getError returns it
 * to code typed to TurboFailEvent.
 */
package com.gm.dsa.core.sdk.event;

import com.gm.dsa.rest.sdk.errors.RemoteAPIServiceException;

public class VehicleInvoiceFailEvent extends TurboFailEvent {


    public RemoteAPIServiceException remoteAPIServiceException;

    public VehicleInvoiceFailEvent(RemoteAPIServiceException remoteAPIServiceException) {
        this.remoteAPIServiceException = remoteAPIServiceException;
    }

    @Override
    public RemoteAPIServiceException getError() {
        return remoteAPIServiceException;
    }


}
