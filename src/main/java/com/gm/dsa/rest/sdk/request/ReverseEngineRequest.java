package com.gm.dsa.rest.sdk.request;

import java.util.List;

/**
 * request object to backtrack the engines given a capacity for a vehicles
 *
 */

public class ReverseEngineRequest extends BaseRequest {
    /**
     * The list is named divisions, plural, unlike the other reverse requests.
     */
    public List<String> divisions;
    public String modelYear;
    public String cabBed;
    public String bodyStyleCode;
    public String driveType;
    public Integer requiredCapacity;
}
