/*
 * Wraps a RemoteAPIServiceException in a TurboFailEvent subtype. getError returns the stored
 * object unchanged, which may be null.
 */
package com.gm.dsa.core.sdk.event;

import com.gm.dsa.rest.sdk.errors.RemoteAPIServiceException;

public class InventoryStatusesFailEvent extends TurboFailEvent {

    public RemoteAPIServiceException remoteAPIServiceException;

    public InventoryStatusesFailEvent(RemoteAPIServiceException remoteAPIServiceException) {
        this.remoteAPIServiceException = remoteAPIServiceException;
    }

    @Override
    public RemoteAPIServiceException getError() {
        return remoteAPIServiceException;
    }
}
