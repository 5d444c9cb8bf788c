/*
 * Wraps a VinIncentivesResponse as a TurboSuccessEvent subclass. getResponse returns it typed as
 * BaseResponse, so callers must cast to use incentive members.
 */
package com.gm.dsa.core.sdk.event;

import com.gm.dsa.rest.sdk.callbacks.BaseResponse;
import com.gm.dsa.rest.sdk.response.VinIncentivesResponse;

public class VinIncentivesSuccessEvent extends TurboSuccessEvent {

    public VinIncentivesResponse vinIncentivesResponse;

    public VinIncentivesSuccessEvent(VinIncentivesResponse vinIncentivesResponse) {
        this.vinIncentivesResponse = vinIncentivesResponse;
    }

    @Override
    public BaseResponse getResponse() {
        return vinIncentivesResponse;
    }

}
