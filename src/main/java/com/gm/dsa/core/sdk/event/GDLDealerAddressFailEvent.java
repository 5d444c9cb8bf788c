/*
 * Carries a RemoteAPIServiceException as a TurboFailEvent subtype. getError and the public field
 * refer to the same stored object.
 */
package com.gm.dsa.core.sdk.event;

import com.gm.dsa.rest.sdk.errors.RemoteAPIServiceException;

public class GDLDealerAddressFailEvent extends TurboFailEvent {

    public RemoteAPIServiceException remoteAPIServiceException;

    public GDLDealerAddressFailEvent(RemoteAPIServiceException remoteAPIServiceException) {
        this.remoteAPIServiceException = remoteAPIServiceException;
    }

    @Override
    public RemoteAPIServiceException getError() {
        return remoteAPIServiceException;
    }
}
