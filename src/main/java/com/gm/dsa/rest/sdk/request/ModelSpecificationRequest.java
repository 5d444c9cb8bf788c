package com.gm.dsa.rest.sdk.request;

/**
 * Retrieving the models for a particular year capacity,dimensions and Specifications
 *
 */

public class ModelSpecificationRequest extends BaseRequest {
    /**
     * The same fields as ModelDimensionRequest.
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
