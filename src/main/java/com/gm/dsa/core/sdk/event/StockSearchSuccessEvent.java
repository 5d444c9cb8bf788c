/*
 * Carries a VinSearchResponse as the result of a stock search. getResponse returns it with that
 * narrowed type.
 */
package com.gm.dsa.core.sdk.event;

import com.gm.dsa.rest.sdk.response.VinSearchResponse;

public class StockSearchSuccessEvent extends TurboSuccessEvent {

    public VinSearchResponse vinSearchResponse;

    public StockSearchSuccessEvent(VinSearchResponse vinSearchResponse) {
        this.vinSearchResponse = vinSearchResponse;
    }

    @Override
    public VinSearchResponse getResponse() {
        return vinSearchResponse;
    }

}
