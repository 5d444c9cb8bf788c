/*
 * Carries a VLSRequestResponse for a successful service request. getResponse returns it typed as
 * VLSRequestResponse rather than BaseResponse.
 */
package com.gm.dsa.core.sdk.event;

import com.gm.dsa.rest.sdk.response.VLSRequestResponse;

public class VLSServiceRequestSuccessEvent extends TurboSuccessEvent {

    public VLSRequestResponse vlsRequestResponse;

    public VLSServiceRequestSuccessEvent(VLSRequestResponse vlsRequestResponse) {
        this.vlsRequestResponse = vlsRequestResponse;
    }

    @Override
    public VLSRequestResponse getResponse() {
        return vlsRequestResponse;
    }
}
