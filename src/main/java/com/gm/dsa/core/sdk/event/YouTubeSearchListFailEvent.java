/*
 * Wraps a RemoteAPIServiceException as a TurboFailEvent subclass. getError returns the stored
 * exception unchanged, and the public field can be reassigned.
 */
package com.gm.dsa.core.sdk.event;

import com.gm.dsa.rest.sdk.errors.RemoteAPIServiceException;

public class YouTubeSearchListFailEvent extends TurboFailEvent {

    public RemoteAPIServiceException remoteAPIServiceException;

    public YouTubeSearchListFailEvent(RemoteAPIServiceException remoteAPIServiceException) {
        this.remoteAPIServiceException = remoteAPIServiceException;
    }

    @Override
    public RemoteAPIServiceException getError() {
        return remoteAPIServiceException;
    }
}
