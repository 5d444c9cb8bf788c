/*
 * Pairs a RemoteAPIServiceException with a TurboFailEvent subtype. The public field and getError
 * expose one and the same stored reference, which may be null.
 */
package com.gm.dsa.core.sdk.event;

import com.gm.dsa.rest.sdk.errors.RemoteAPIServiceException;

public class EightDigitVINFailEvent extends TurboFailEvent {
    public RemoteAPIServiceException remoteAPIServiceException;

    public EightDigitVINFailEvent(RemoteAPIServiceException remoteAPIServiceException) {
        this.remoteAPIServiceException = remoteAPIServiceException;
    }

    @Override
    public RemoteAPIServiceException getError() {
        return remoteAPIServiceException;
    }
}
