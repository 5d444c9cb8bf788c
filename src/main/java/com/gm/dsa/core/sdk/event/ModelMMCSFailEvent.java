/*
 * Wraps the RemoteAPIServiceException from a failed MMCS request. getError exposes it through the
 * TurboFailEvent contract, so generic failure handlers can read it.
 */
package com.gm.dsa.core.sdk.event;

import com.gm.dsa.rest.sdk.errors.RemoteAPIServiceException;

public class ModelMMCSFailEvent extends TurboFailEvent {

    public RemoteAPIServiceException remoteAPIServiceException;

    public ModelMMCSFailEvent(RemoteAPIServiceException remoteAPIServiceException) {
        this.remoteAPIServiceException = remoteAPIServiceException;
    }

    @Override
    public RemoteAPIServiceException getError() {
        return remoteAPIServiceException;
    }

}
