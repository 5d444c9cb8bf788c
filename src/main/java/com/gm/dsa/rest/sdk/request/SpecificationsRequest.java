package com.gm.dsa.rest.sdk.request;

/**
 * Retrieving the models for a particular year and capacity
 *
 */

public class SpecificationsRequest extends BaseRequest {
    /**
     * Keyed by mmc together with the trim code.
     */
    public String trimCode;
    public String bodyStyleTitle;
    public String division;
    public String modelYear;
    public String mmc;
    public String cookie;
}
