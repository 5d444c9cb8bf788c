/*
 * Holds a ModelDetailResponse as a TurboSuccessEvent. getResponse returns it under its own
 * narrowed type.
 */
package com.gm.dsa.core.sdk.event;

import com.gm.dsa.rest.sdk.response.ModelDetailResponse;

public class ModelDetailSuccessEvent extends TurboSuccessEvent {
    public ModelDetailResponse modelDetailResponse;

    public ModelDetailSuccessEvent(ModelDetailResponse modelDetailResponse) {
        this.modelDetailResponse = modelDetailResponse;
    }

    @Override
    public ModelDetailResponse getResponse() {
        return modelDetailResponse;
    }
}
