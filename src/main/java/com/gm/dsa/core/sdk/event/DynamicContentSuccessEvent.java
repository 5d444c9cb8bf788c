/*
 * Holds a DynamicContentResponse as a TurboSuccessEvent. The override narrows getResponse to that
 * type, so callers read it without a cast.
 */
package com.gm.dsa.core.sdk.event;

import com.gm.dsa.rest.sdk.response.DynamicContentResponse;

public class DynamicContentSuccessEvent extends TurboSuccessEvent {

    public DynamicContentResponse dynamicContentResponse;

    public DynamicContentSuccessEvent(DynamicContentResponse dynamicContentResponse) {
        this.dynamicContentResponse = dynamicContentResponse;
    }

    @Override
    public DynamicContentResponse getResponse() {
        return dynamicContentResponse;
    }

}
