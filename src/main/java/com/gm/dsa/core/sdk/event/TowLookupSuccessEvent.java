/*
 * Carries a TowReverseResponse for a successful tow lookup. getResponse narrows TowSuccessEvent's
 * BaseResponse return type to that response type.
 */
package com.gm.dsa.core.sdk.event;

import com.gm.dsa.rest.sdk.response.TowReverseResponse;

public class TowLookupSuccessEvent extends TowSuccessEvent {

    public TowReverseResponse towReverseResponse;

    public TowLookupSuccessEvent(TowReverseResponse towReverseResponse) {
        this.towReverseResponse = towReverseResponse;
    }

    @Override
    public TowReverseResponse getResponse() {
        return towReverseResponse;
    }

}
