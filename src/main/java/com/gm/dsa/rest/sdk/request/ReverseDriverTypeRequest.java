package com.gm.dsa.rest.sdk.request;

import java.util.List;

/**
 * request object for reverse drive type backtrack  for a given vehicle
 *
 */

public class ReverseDriverTypeRequest extends BaseRequest {
    /**
     * The reverse requests take requiredCapacity as an Integer.
     */
    public List<String> division;
    public String modelYear;
    public String bodyStyleCode;
    public String rawCabBedCode;
    public Integer requiredCapacity;
}
