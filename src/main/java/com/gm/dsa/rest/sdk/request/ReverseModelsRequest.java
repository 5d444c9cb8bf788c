package com.gm.dsa.rest.sdk.request;

import java.util.List;

/**
 * request object for model backtrack given year and capacity constraints
 *
 */

public class ReverseModelsRequest extends BaseRequest {
    /**
     * The same fields as ReverseModelYearsRequest.
     */
    public List<String> division;
    public String modelYear;
    public Integer requiredCapacity;
}
