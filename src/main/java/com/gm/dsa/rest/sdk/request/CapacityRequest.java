package com.gm.dsa.rest.sdk.request;

/**
 * request object for fetching capacity details for given vehicle
 *
 */
public class CapacityRequest extends BaseRequest {
    /**
     * The vehicle is identified by year, division, mmc and body style title.
     */
    public String cookie;
    public String modelYear;
    public String division;
    public String mmc;
    public String bodyStyleTitle;
}
