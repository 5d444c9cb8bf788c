/*
 * Wraps a RemoteAPIServiceException in a TurboFailEvent subtype. getError returns exactly what the
 * constructor stored, null included.
 */
package com.gm.dsa.core.sdk.event;

import com.gm.dsa.rest.sdk.errors.RemoteAPIServiceException;

public class FeedbackConfigFailEvent extends TurboFailEvent {
    public RemoteAPIServiceException remoteAPIServiceException;

    public FeedbackConfigFailEvent(RemoteAPIServiceException remoteAPIServiceException) {
        this.remoteAPIServiceException = remoteAPIServiceException;
    }

    @Override
    public RemoteAPIServiceException getError() {
        return remoteAPIServiceException;
    }
}
