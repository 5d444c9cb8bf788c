/*
 * Holds a FeedbackConfigResponse as a TurboSuccessEvent. getResponse returns it under its own
 * type, so no cast is needed.
 */
package com.gm.dsa.core.sdk.event;

import com.gm.dsa.rest.sdk.response.feedback.FeedbackConfigResponse;

public class FeedbackConfigSuccessEvent extends TurboSuccessEvent {
    public FeedbackConfigResponse response;

    public FeedbackConfigSuccessEvent(FeedbackConfigResponse response) {
        this.response = response;
    }

    @Override
    public FeedbackConfigResponse getResponse() {
        return response;
    }
}
