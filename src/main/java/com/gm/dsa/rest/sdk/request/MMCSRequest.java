package com.gm.dsa.rest.sdk.request;

/**
 *  * request object to get MMCS  details
 *
 */

public class MMCSRequest extends BaseRequest {
    /**
     * Uses cabBed and driveType together with the body style title.
     */
    public String modelYear;
    public String division;
    public String cookie;
    public String bodyStyleTitle;
    public String driveType;
    public String cabBed;
}
