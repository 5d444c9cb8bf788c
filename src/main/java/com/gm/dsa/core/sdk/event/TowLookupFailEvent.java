/*
 * Wraps the RemoteAPIServiceException of a failed tow lookup. It extends TowFailEvent rather than
 * TurboFailEvent, so it is not a TurboFailEvent instance.
 */
package com.gm.dsa.core.sdk.event;

import com.gm.dsa.rest.sdk.errors.RemoteAPIServiceException;

public class TowLookupFailEvent extends TowFailEvent {

    public RemoteAPIServiceException remoteAPIServiceException;

    public TowLookupFailEvent(RemoteAPIServiceException remoteAPIServiceException) {
        this.remoteAPIServiceException = remoteAPIServiceException;
    }

    @Override
    public RemoteAPIServiceException getError() {
        return remoteAPIServiceException;
    }


}
