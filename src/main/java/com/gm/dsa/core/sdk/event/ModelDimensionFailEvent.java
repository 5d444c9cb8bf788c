/*
 * Carries a RemoteAPIServiceException as a TurboFailEvent subtype. getError hands back the stored
 * reference unchanged, which may be null.
 */
package com.gm.dsa.core.sdk.event;

import com.gm.dsa.rest.sdk.errors.RemoteAPIServiceException;

public class ModelDimensionFailEvent extends TurboFailEvent {
    public RemoteAPIServiceException remoteAPIServiceException;

    public ModelDimensionFailEvent(RemoteAPIServiceException remoteAPIServiceException) {
        this.remoteAPIServiceException = remoteAPIServiceException;
    }

    @Override
    public RemoteAPIServiceException getError() {
        return remoteAPIServiceException;
    }
}
