/*
 * Wraps the RemoteAPIServiceException from a failed trim request. getError returns that exception,
 * or null if the constructor was given null.
 */
package com.gm.dsa.core.sdk.event;

import com.gm.dsa.rest.sdk.errors.RemoteAPIServiceException;

public class ModelTrimFailEvent extends TurboFailEvent {

    public RemoteAPIServiceException remoteAPIServiceException;

    public ModelTrimFailEvent(RemoteAPIServiceException remoteAPIServiceException) {
        this.remoteAPIServiceException = remoteAPIServiceException;
    }

    @Override
    public RemoteAPIServiceException getError() {
        return remoteAPIServiceException;
    }
}
