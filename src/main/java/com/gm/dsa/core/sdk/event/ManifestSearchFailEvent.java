/*
 * Wraps a RemoteAPIServiceException in a TurboFailEvent subtype. getError returns the stored
 * reference unchanged, null included.
 */
package com.gm.dsa.core.sdk.event;

import com.gm.dsa.rest.sdk.errors.RemoteAPIServiceException;

public class ManifestSearchFailEvent extends TurboFailEvent {
    public RemoteAPIServiceException remoteAPIServiceException;

    public ManifestSearchFailEvent(RemoteAPIServiceException remoteAPIServiceException) {
        this.remoteAPIServiceException = remoteAPIServiceException;
    }

    @Override
    public RemoteAPIServiceException getError() {
        return remoteAPIServiceException;
    }
}
