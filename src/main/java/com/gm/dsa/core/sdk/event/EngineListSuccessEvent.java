/*
 * Holds an EngineListResponse as a TurboSuccessEvent. The covariant getResponse override lets
 * callers skip a cast.
 */
package com.gm.dsa.core.sdk.event;

import com.gm.dsa.rest.sdk.response.EngineListResponse;

public class EngineListSuccessEvent extends TurboSuccessEvent {
    public EngineListResponse engineListResponse;

    public EngineListSuccessEvent(EngineListResponse engineListResponse) {
        this.engineListResponse = engineListResponse;
    }

    @Override
    public EngineListResponse getResponse() {
        return engineListResponse;
    }
}
