/*
 * Wraps the RemoteAPIServiceException from a failed model year request. getError returns it, so
 * generic TurboFailEvent handlers can read the failure.
 */
package com.gm.dsa.core.sdk.event;

import com.gm.dsa.rest.sdk.errors.RemoteAPIServiceException;

public class ModelYearFailEvent extends TurboFailEvent {

    public RemoteAPIServiceException remoteAPIServiceException;

    public ModelYearFailEvent(RemoteAPIServiceException remoteAPIServiceException) {
        this.remoteAPIServiceException = remoteAPIServiceException;
    }

    @Override
    public RemoteAPIServiceException getError() {
        return remoteAPIServiceException;
    }
}
