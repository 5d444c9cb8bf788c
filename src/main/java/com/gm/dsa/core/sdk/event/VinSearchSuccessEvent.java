/*
 * Wraps a VinSearchResponse as a TurboSuccessEvent subclass. getResponse narrows its return type
 * covariantly, so callers get VinSearchResponse without casting.
 */
package com.gm.dsa.core.sdk.event;

import com.gm.dsa.rest.sdk.response.VinSearchResponse;

public class VinSearchSuccessEvent extends TurboSuccessEvent {

    public VinSearchResponse vinSearchResponse;

    public VinSearchSuccessEvent(VinSearchResponse vinSearchResponse) {
        this.vinSearchResponse = vinSearchResponse;
    }

    @Override
    public VinSearchResponse getResponse() {
        return vinSearchResponse;
    }

}
