/*
 * Wraps a RemoteAPIServiceException in a TurboFailEvent subtype. getError returns exactly what the
 * constructor received.
 */
package com.gm.dsa.core.sdk.event;

import com.gm.dsa.rest.sdk.errors.RemoteAPIServiceException;

public class ModelDetailFailEvent extends TurboFailEvent {
    public RemoteAPIServiceException remoteAPIServiceException;

    public ModelDetailFailEvent(RemoteAPIServiceException remoteAPIServiceException) {
        this.remoteAPIServiceException = remoteAPIServiceException;
    }

    @Override
    public RemoteAPIServiceException getError() {
        return remoteAPIServiceException;
    }
}
