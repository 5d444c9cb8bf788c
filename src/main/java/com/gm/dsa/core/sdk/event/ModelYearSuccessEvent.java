/*
 * Carries a ModelYearResponse. getResponse narrows TurboSuccessEvent's return type, so callers
 * read the year data without casting.
 */
package com.gm.dsa.core.sdk.event;

import com.gm.dsa.rest.sdk.response.ModelYearResponse;

public class ModelYearSuccessEvent extends TurboSuccessEvent {

    public ModelYearResponse modelYearResponse;

    public ModelYearSuccessEvent(ModelYearResponse modelYearResponse) {
        this.modelYearResponse = modelYearResponse;
    }

    @Override
    public ModelYearResponse getResponse() {
        return modelYearResponse;
    }
}
