/*
 * Wraps the RemoteAPIServiceException from a failed person match request. getError returns it to
 * any code typed to TurboFailEvent.
 */
package com.gm.dsa.core.sdk.event;

import com.gm.dsa.rest.sdk.errors.RemoteAPIServiceException;

public class PersonMatchFailEvent extends TurboFailEvent {

    public RemoteAPIServiceException remoteAPIServiceException;

    public PersonMatchFailEvent(RemoteAPIServiceException remoteAPIServiceException) {
        this.remoteAPIServiceException = remoteAPIServiceException;
    }

    @Override
    public RemoteAPIServiceException getError() {
        return remoteAPIServiceException;
    }
}
