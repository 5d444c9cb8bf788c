/*
 * Carries one LookUpResponse.Vehicle. The final field is set once in the constructor, and
 * getVehicle returns that same reference; the class extends no event base.
 */
package com.gm.dsa.core.sdk.event;

import com.gm.dsa.rest.sdk.response.LookUpResponse;

public class SelectedVinEvent {

    public final LookUpResponse.Vehicle vehicle;

    public SelectedVinEvent(LookUpResponse.Vehicle vehicle) {
        this.vehicle = vehicle;
    }

    public LookUpResponse.Vehicle getVehicle() {
        return vehicle;
    }

}
