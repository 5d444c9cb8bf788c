/*
 * Base for tow failures, kept separate from TurboFailEvent, so its subclasses are not
 * TurboFailEvent instances.
 */
package com.gm.dsa.core.sdk.event;

import com.gm.dsa.rest.sdk.errors.RemoteAPIServiceException;

public abstract class TowFailEvent {

    public abstract RemoteAPIServiceException getError();

}
