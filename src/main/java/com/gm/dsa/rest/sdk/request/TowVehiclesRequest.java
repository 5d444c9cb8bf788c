/*
 * Tow vehicle query fields; unlike TowModelsRequest, division here is a single String, not a list.
 */
package com.gm.dsa.rest.sdk.request;

public class TowVehiclesRequest extends BaseRequest {
    public Integer requiredCapacity;
    public Integer maxRequiredCapacity;
    public String modelYear;
    public String division;
    public String bodyStyleCode;
    public Integer seats;
}
