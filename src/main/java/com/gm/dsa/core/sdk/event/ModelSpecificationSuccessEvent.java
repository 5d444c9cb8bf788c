/*
 * Carries a ModelSpecificationsResponse. The getResponse override narrows TurboSuccessEvent's
 * BaseResponse return type, which compiles only because that response type is a BaseResponse
 * subtype.
 */
package com.gm.dsa.core.sdk.event;

import com.gm.dsa.rest.sdk.response.ModelSpecificationsResponse;

public class ModelSpecificationSuccessEvent extends TurboSuccessEvent {

    public ModelSpecificationsResponse modelSpecificationsResponse;

    public ModelSpecificationSuccessEvent(ModelSpecificationsResponse modelSpecificationsResponse) {
        this.modelSpecificationsResponse = modelSpecificationsResponse;
    }

    @Override
    public ModelSpecificationsResponse getResponse() {
        return modelSpecificationsResponse;
    }
}
