/*
 * Holds a ModelResponse and returns it from getResponse, narrowing the BaseResponse type declared
 * by TurboSuccessEvent.
 */
package com.gm.dsa.core.sdk.event;

import com.gm.dsa.rest.sdk.response.ModelResponse;

public class ModelsSuccessEvent extends TurboSuccessEvent {

    public ModelResponse modelResponse;

    public ModelsSuccessEvent(ModelResponse modelResponse) {
        this.modelResponse = modelResponse;
    }

    @Override
    public ModelResponse getResponse() {
        return modelResponse;
    }
}
