package com.gm.dsa.rest.sdk.request;

import java.util.List;

/**
 * Basic object for the Reverse transmission api call
 *
 */

public class ReverseTransmissionRequest extends BaseRequest {
    /**
     * Engine and cabBed narrow the transmission lookup.
     */
    public List<String> division;
    public String engine;
    public String cabBed;
    public String driveType;
    public String bodyStyleTitle;
    public String modelYear;
    public Integer requiredCapacity;
}
