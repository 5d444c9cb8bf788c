/*
 * Wraps a list of LocateVehicle entries together with a numeric status and a message.
 */
package com.gm.dsa.rest.sdk.response;

import com.gm.dsa.rest.sdk.callbacks.BaseResponse;

import java.util.List;

public class LocateVehicleResponse implements BaseResponse {

    public List<LocateVehicle> data;

    public long status;

    public String message;

}
