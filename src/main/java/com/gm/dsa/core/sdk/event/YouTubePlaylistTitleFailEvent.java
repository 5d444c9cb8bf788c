/*
 * Wraps a RemoteAPIServiceException as a TurboFailEvent subclass. getError returns exactly the
 * exception passed in, and the field is public and mutable.
 */
package com.gm.dsa.core.sdk.event;

import com.gm.dsa.rest.sdk.errors.RemoteAPIServiceException;

public class YouTubePlaylistTitleFailEvent extends TurboFailEvent {

    public RemoteAPIServiceException remoteAPIServiceException;

    public YouTubePlaylistTitleFailEvent(RemoteAPIServiceException remoteAPIServiceException) {
        this.remoteAPIServiceException = remoteAPIServiceException;
    }

    @Override
    public RemoteAPIServiceException getError() {
        return remoteAPIServiceException;
    }

}
