/*
 * Carries a RemoteAPIServiceException as a TurboFailEvent subtype. getError returns exactly the
 * object passed to the constructor.
 */
package com.gm.dsa.core.sdk.event;

import com.gm.dsa.rest.sdk.errors.RemoteAPIServiceException;

public class HowToVideoFailEvent extends TurboFailEvent{

    public RemoteAPIServiceException remoteAPIServiceException;

    public HowToVideoFailEvent(RemoteAPIServiceException remoteAPIServiceException){
        this.remoteAPIServiceException = remoteAPIServiceException;
    }

    @Override
    public RemoteAPIServiceException getError(){
        return remoteAPIServiceException;
    }
}
