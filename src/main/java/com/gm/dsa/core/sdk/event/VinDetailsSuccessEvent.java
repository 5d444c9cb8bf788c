/*
 * Wraps a VinDetailsResponse as a TurboSuccessEvent subclass. getResponse exposes it only as
 * BaseResponse, so callers cast for detail members.
 */
package com.gm.dsa.core.sdk.event;

import com.gm.dsa.rest.sdk.callbacks.BaseResponse;
import com.gm.dsa.rest.sdk.response.VinDetailsResponse;

public class VinDetailsSuccessEvent extends TurboSuccessEvent {

    public VinDetailsResponse vinDetailsResponse;

    public VinDetailsSuccessEvent(VinDetailsResponse vinDetailsResponse) {
        this.vinDetailsResponse = vinDetailsResponse;
    }

    @Override
    public BaseResponse getResponse() {
        return vinDetailsResponse;
    }

}
