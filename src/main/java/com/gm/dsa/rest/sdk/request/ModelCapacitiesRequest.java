package com.gm.dsa.rest.sdk.request;

/**
 * Retrieving the models for a particular year capacity and trim
 *
 */

public class ModelCapacitiesRequest extends BaseRequest {
    /**
     * Keyed by trim title and code together.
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
