/*
 * Holds a ModelCapacitiesResponse as a TurboSuccessEvent. The override narrows getResponse to that
 * type, so callers need no cast.
 */
package com.gm.dsa.core.sdk.event;

import com.gm.dsa.rest.sdk.response.ModelCapacitiesResponse;

public class ModelCapacitiesSuccessEvent extends TurboSuccessEvent {
    public ModelCapacitiesResponse modelCapacitiesResponse;

    public ModelCapacitiesSuccessEvent(ModelCapacitiesResponse modelCapacitiesResponse) {
        this.modelCapacitiesResponse = modelCapacitiesResponse;
    }

    @Override
    public ModelCapacitiesResponse getResponse() {
        return modelCapacitiesResponse;
    }
}
