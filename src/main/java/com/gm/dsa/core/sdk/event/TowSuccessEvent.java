/*
 * Base for tow results, kept separate from TurboSuccessEvent; subclasses supply getResponse.
 */
package com.gm.dsa.core.sdk.event;

import com.gm.dsa.rest.sdk.callbacks.BaseResponse;

public abstract class TowSuccessEvent {

    public abstract BaseResponse getResponse();

}
