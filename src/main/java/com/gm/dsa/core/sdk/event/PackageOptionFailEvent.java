/*
 * Wraps the RemoteAPIServiceException from a failed package option request and returns it from
 * getError, implementing the abstract TurboFailEvent accessor.
 */
package com.gm.dsa.core.sdk.event;

import com.gm.dsa.rest.sdk.errors.RemoteAPIServiceException;

public class PackageOptionFailEvent extends TurboFailEvent {


    public RemoteAPIServiceException remoteAPIServiceException;

    public PackageOptionFailEvent(RemoteAPIServiceException remoteAPIServiceException) {
        this.remoteAPIServiceException = remoteAPIServiceException;
    }

    @Override
    public RemoteAPIServiceException getError() {
        return remoteAPIServiceException;
    }

}
