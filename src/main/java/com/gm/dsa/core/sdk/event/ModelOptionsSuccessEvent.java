/*
 * Carries a ModelOptionResponse. getResponse returns the public field as it stands, so reassigning
 * that field after construction changes what getResponse yields.
 */
package com.gm.dsa.core.sdk.event;

import com.gm.dsa.rest.sdk.response.ModelOptionResponse;

public class ModelOptionsSuccessEvent extends TurboSuccessEvent {


    public ModelOptionResponse modelOptionResponse;

    public ModelOptionsSuccessEvent(ModelOptionResponse modelOptionResponse) {
        this.modelOptionResponse = modelOptionResponse;
    }

    @Override
    public ModelOptionResponse getResponse() {
        return modelOptionResponse;
    }

}
