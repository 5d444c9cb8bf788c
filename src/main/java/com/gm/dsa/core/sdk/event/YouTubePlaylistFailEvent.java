/*
 * Wraps a RemoteAPIServiceException as a TurboFailEvent subclass. getError returns the stored
 * exception unchanged, and the public field is reassignable.
 */
package com.gm.dsa.core.sdk.event;

import com.gm.dsa.rest.sdk.errors.RemoteAPIServiceException;

public class YouTubePlaylistFailEvent extends TurboFailEvent {

    public RemoteAPIServiceException remoteAPIServiceException;

    public YouTubePlaylistFailEvent(RemoteAPIServiceException remoteAPIServiceException) {
        this.remoteAPIServiceException = remoteAPIServiceException;
    }

    @Override
    public RemoteAPIServiceException getError() {
        return remoteAPIServiceException;
    }
}
