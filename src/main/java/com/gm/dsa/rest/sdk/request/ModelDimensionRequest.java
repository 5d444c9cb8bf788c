package com.gm.dsa.rest.sdk.request;

/**
 * Retrieving the models for a particular year capacity,trim and dimensions
 *
 */

public class ModelDimensionRequest extends BaseRequest {
    /**
     * The same fields as ModelCapacitiesRequest.
     */
    public String trimTitle;
    public String trimCode;
    public String bodyStyleTitle;
    public String modelYear;
    public String driveType;
    public String cabBed;
    public String division;
    public String cookie;
}
