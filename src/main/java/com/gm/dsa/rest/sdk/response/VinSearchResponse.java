/*
 * Repackages a LocateVehicleResponse as this BaseResponse type by assigning its status, message
 * and data fields. The list reference is shared, not copied, and a null argument throws
 * NullPointerException.
 */
package com.gm.dsa.rest.sdk.response;

import com.gm.dsa.rest.sdk.callbacks.BaseResponse;

import java.util.List;

public class VinSearchResponse implements BaseResponse {
    public long status;
    public String message;
    public List<LocateVehicle> data;

    public VinSearchResponse(LocateVehicleResponse vehicleResponse) {
        this.status = vehicleResponse.status;
        this.message = vehicleResponse.message;
        this.data = vehicleResponse.data;
    }
}
