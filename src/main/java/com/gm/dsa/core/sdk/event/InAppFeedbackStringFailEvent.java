/*
 * Carries a RemoteAPIServiceException as a TurboFailEvent subtype. getError and the public field
 * share one stored reference.
 */
package com.gm.dsa.core.sdk.event;

import com.gm.dsa.rest.sdk.errors.RemoteAPIServiceException;

public class InAppFeedbackStringFailEvent extends TurboFailEvent {

    public RemoteAPIServiceException remoteAPIServiceException;

    public InAppFeedbackStringFailEvent(RemoteAPIServiceException remoteAPIServiceException) {
        this.remoteAPIServiceException = remoteAPIServiceException;
    }

    @Override
    public RemoteAPIServiceException getError() {
        return remoteAPIServiceException;
    }

}
