/*
 * Tow model query fields; the Integer capacities and seats stay null until set, unlike primitives.
 */
package com.gm.dsa.rest.sdk.request;

import java.util.List;

public class TowModelsRequest extends BaseRequest {
    public List<String> division;
    public String modelYear;
    public Integer requiredCapacity;
    public Integer maxRequiredCapacity;
    public Integer seats;
}
