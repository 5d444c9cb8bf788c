/*
 * Holds a LookUpResponse as a TurboSuccessEvent. getResponse returns it under its own type rather
 * than the base type.
 */
package com.gm.dsa.core.sdk.event;

import com.gm.dsa.rest.sdk.response.LookUpResponse;

public class EightDigitVINSuccessEvent extends TurboSuccessEvent {
    public LookUpResponse lookUpResponse;

    public EightDigitVINSuccessEvent(LookUpResponse lookUpResponse) {
        this.lookUpResponse = lookUpResponse;
    }

    @Override
    public LookUpResponse getResponse() {
        return lookUpResponse;
    }
}
