/*
 * Wraps a RemoteAPIServiceException as a TurboFailEvent subclass. getError returns exactly the
 * exception given to the constructor, and the field is public.
 */
package com.gm.dsa.core.sdk.event;

import com.gm.dsa.rest.sdk.errors.RemoteAPIServiceException;

public class YouTubeVideoListFailEvent extends TurboFailEvent {

    public RemoteAPIServiceException remoteAPIServiceException;

    public YouTubeVideoListFailEvent(RemoteAPIServiceException remoteAPIServiceException) {
        this.remoteAPIServiceException = remoteAPIServiceException;
    }

    @Override
    public RemoteAPIServiceException getError() {
        return remoteAPIServiceException;
    }
}
