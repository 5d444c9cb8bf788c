/*
 * Base for success events; the subclasses here return their stored response from getResponse,
 * usually with a narrower type.
 */
package com.gm.dsa.core.sdk.event;

import com.gm.dsa.rest.sdk.callbacks.BaseResponse;

public abstract class TurboSuccessEvent {

    public abstract BaseResponse getResponse();

}
