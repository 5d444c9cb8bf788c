/*
 * Result of the VIN accessory search, returned by requestVinAccessory: paging header, vehicle
 * details and the list of accessory records. It also implements BaseResponse.
 */
package com.gm.dsa.rest.sdk.response.vinaccessory;

import com.gm.dsa.rest.sdk.callbacks.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class VinAccessoriesResponse implements BaseResponse, Serializable {
    public List<RecordSet> recordSet;
    public RecordSetHeader recordSetHeader;
    public VehicleInfo vehicleInfo;

}
