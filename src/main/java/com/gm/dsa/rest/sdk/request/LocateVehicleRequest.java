package com.gm.dsa.rest.sdk.request;

/**
 * request object to get vehicle details for a given key
 *
 */
public class LocateVehicleRequest extends BaseRequest {
    /**
     * Because these flags are primitives, both are false unless set.
     */
    public VLSServiceRequest vlsServiceRequest;
    public String accessToken;
    public String userKey;
    public boolean isInventorySearch;
    public boolean isRadiusSearch;
    public String cookie;
}
