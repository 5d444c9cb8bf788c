/*
 * Holds a TrimsResponse and returns it unchanged from getResponse, the narrowed TurboSuccessEvent
 * accessor.
 */
package com.gm.dsa.core.sdk.event;

import com.gm.dsa.rest.sdk.response.TrimsResponse;

public class ModelTrimSuccessEvent extends TurboSuccessEvent {

    public TrimsResponse trimsResponse;

    public ModelTrimSuccessEvent(TrimsResponse trimsResponse) {
        this.trimsResponse = trimsResponse;
    }

    @Override
    public TrimsResponse getResponse() {
        return trimsResponse;
    }
}
