/*
 * Holds an InAppFeedbackStringResponse as a TurboSuccessEvent. getResponse returns it under its
 * own type.
 */
package com.gm.dsa.core.sdk.event;

import com.gm.dsa.rest.sdk.response.InAppFeedbackStringResponse;

public class InAppFeedbackStringSuccessEvent extends TurboSuccessEvent {
    public InAppFeedbackStringResponse response;

    public InAppFeedbackStringSuccessEvent(InAppFeedbackStringResponse response) {
        this.response = response;
    }

    @Override
    public InAppFeedbackStringResponse getResponse() {
        return response;
    }
}
