package com.gm.dsa.rest.sdk.request;

/**
 * request object for fetching vehicle information for a given VIN
 *
 */

public class LookUpRequest extends BaseRequest {
    public String vin;
    public String cookie;

    /**
     * This does the same thing as setting the public vin field directly.
     */
    public void setVin(String VIN) {
        this.vin = VIN;
    }
}
