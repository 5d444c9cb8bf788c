/*
 * Carries either a response or an exception. Each constructor sets one field and leaves the other
 * null, so readers must check which one is non-null; the class extends no event base.
 */
package com.gm.dsa.core.sdk.event;

import com.gm.dsa.rest.sdk.callbacks.BaseResponse;
import com.gm.dsa.rest.sdk.errors.RemoteAPIServiceException;

public class OfflineEvent {


    public BaseResponse baseResponse;
    public RemoteAPIServiceException remoteAPIServiceException;

    public OfflineEvent(BaseResponse response) {
        this.baseResponse = response;
    }

    public OfflineEvent(RemoteAPIServiceException remoteAPIServiceException) {
        this.remoteAPIServiceException = remoteAPIServiceException;
    }
}
