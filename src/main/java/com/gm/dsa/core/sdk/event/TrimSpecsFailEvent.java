/*
 * Wraps the RemoteAPIServiceException from a failed trim specs request. getError returns that
 * stored exception to TurboFailEvent handlers.
 */
package com.gm.dsa.core.sdk.event;

import com.gm.dsa.rest.sdk.errors.RemoteAPIServiceException;

public class TrimSpecsFailEvent extends TurboFailEvent {


    public RemoteAPIServiceException remoteAPIServiceException;

    public TrimSpecsFailEvent(RemoteAPIServiceException remoteAPIServiceException) {
        this.remoteAPIServiceException = remoteAPIServiceException;
    }

    @Override
    public RemoteAPIServiceException getError() {
        return remoteAPIServiceException;
    }


}
