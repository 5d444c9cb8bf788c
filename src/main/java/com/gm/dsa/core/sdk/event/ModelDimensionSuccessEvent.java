/*
 * Carries a model dimensions response as a TurboSuccessEvent. getResponse narrows the base return
 * type, so callers get a ModelDimensionsResponse without casting.
 */
package com.gm.dsa.core.sdk.event;

import com.gm.dsa.rest.sdk.response.ModelDimensionsResponse;

public class ModelDimensionSuccessEvent extends TurboSuccessEvent {

    public ModelDimensionsResponse modelDimensionsResponse;

    public ModelDimensionSuccessEvent(ModelDimensionsResponse modelDimensionsResponse) {
        this.modelDimensionsResponse = modelDimensionsResponse;
    }

    @Override
    public ModelDimensionsResponse getResponse() {
        return modelDimensionsResponse;
    }
}
