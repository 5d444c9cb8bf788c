/*
 * Carries a TrimOverviewResponse. getResponse returns it typed as TrimOverviewResponse, while
 * callers holding only a TurboSuccessEvent see it as a BaseResponse.
 */
package com.gm.dsa.core.sdk.event;

import com.gm.dsa.rest.sdk.response.TrimOverviewResponse;

public class ModelTrimOverviewSuccessEvent extends TurboSuccessEvent {

    public TrimOverviewResponse trimOverviewResponse;

    public ModelTrimOverviewSuccessEvent(TrimOverviewResponse trimOverviewResponse) {
        this.trimOverviewResponse = trimOverviewResponse;
    }

    @Override
    public TrimOverviewResponse getResponse() {
        return trimOverviewResponse;
    }
}
