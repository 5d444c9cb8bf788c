/*
 * Carries a TrimSpecsResponse and returns it from getResponse with its concrete type, narrowing
 * TurboSuccessEvent's accessor.
 */
package com.gm.dsa.core.sdk.event;

import com.gm.dsa.rest.sdk.response.TrimSpecsResponse;

public class TrimSpecsSuccessEvent extends TurboSuccessEvent {

    public TrimSpecsResponse trimSpecsResponse;

    public TrimSpecsSuccessEvent(TrimSpecsResponse trimSpecsResponse) {
        this.trimSpecsResponse = trimSpecsResponse;
    }

    @Override
    public TrimSpecsResponse getResponse() {
        return trimSpecsResponse;
    }
}
