/*
 * Holds a LocateVehicleResponse as a TurboSuccessEvent. getResponse is typed as BaseResponse, so
 * callers needing the concrete type read the public field.
 */
package com.gm.dsa.core.sdk.event;

import com.gm.dsa.rest.sdk.callbacks.BaseResponse;
import com.gm.dsa.rest.sdk.response.LocateVehicleResponse;

public class LocateVehicleSuccessEvent extends TurboSuccessEvent {

    public LocateVehicleResponse locateVehicleResponse;

    public LocateVehicleSuccessEvent(LocateVehicleResponse locateVehicleResponse) {
        this.locateVehicleResponse = locateVehicleResponse;
    }

    @Override
    public BaseResponse getResponse() {
        return locateVehicleResponse;
    }

}
