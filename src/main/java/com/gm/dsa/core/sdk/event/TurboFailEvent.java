/*
 * Base for failure events; the subclasses here return their stored exception from getError.
 */
package com.gm.dsa.core.sdk.event;

import com.gm.dsa.rest.sdk.errors.RemoteAPIServiceException;

public abstract class TurboFailEvent {

    public abstract RemoteAPIServiceException getError();

}
