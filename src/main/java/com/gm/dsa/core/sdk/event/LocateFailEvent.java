/*
 * Carries a RemoteAPIServiceException as a TurboFailEvent subtype. getError returns exactly what
 * the constructor stored.
 */
package com.gm.dsa.core.sdk.event;

import com.gm.dsa.rest.sdk.errors.RemoteAPIServiceException;

public class LocateFailEvent extends TurboFailEvent {

    public RemoteAPIServiceException remoteAPIServiceException;

    public LocateFailEvent(RemoteAPIServiceException remoteAPIServiceException) {
        this.remoteAPIServiceException = remoteAPIServiceException;
    }

    @Override
    public RemoteAPIServiceException getError() {
        return remoteAPIServiceException;
    }

}
