/*
 * Wraps a RemoteAPIServiceException in a TurboFailEvent subtype. getError returns the stored
 * reference unchanged, which may be null.
 */
package com.gm.dsa.core.sdk.event;

import com.gm.dsa.rest.sdk.errors.RemoteAPIServiceException;

public class GeneralIncentivesFailEvent extends TurboFailEvent {

    public RemoteAPIServiceException remoteAPIServiceException;

    public GeneralIncentivesFailEvent(RemoteAPIServiceException remoteAPIServiceException){
        this.remoteAPIServiceException = remoteAPIServiceException;
    }

    @Override
    public RemoteAPIServiceException getError() {
        return remoteAPIServiceException;
    }
}
