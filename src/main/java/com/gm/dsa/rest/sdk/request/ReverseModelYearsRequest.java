package com.gm.dsa.rest.sdk.request;

import java.util.List;

/**
 * Request object for modelyear backtrack given model and capacity constraints
 *
 *
 */

public class ReverseModelYearsRequest extends BaseRequest {
    /**
     * modelYear and capacity constrain the backtrack.
     */
    public List<String> division;
    public String modelYear;
    public Integer requiredCapacity;
}
