/*
 * Holds an MMCSResponse and returns it from getResponse, which narrows TurboSuccessEvent's
 * BaseResponse accessor to that type.
 */
package com.gm.dsa.core.sdk.event;

import com.gm.dsa.rest.sdk.response.MMCSResponse;

public class ModelMMCSSuccessEvent extends TurboSuccessEvent {
    public MMCSResponse mmcsResponse;

    public ModelMMCSSuccessEvent(final MMCSResponse mmcsResponse) {
        this.mmcsResponse=mmcsResponse;
    }

    @Override
    public MMCSResponse getResponse() {
        return mmcsResponse;
    }
}
