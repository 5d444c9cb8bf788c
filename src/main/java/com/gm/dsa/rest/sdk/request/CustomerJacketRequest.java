package com.gm.dsa.rest.sdk.request;

/**
 * request object for fetching CustomerJacket info for a given gcin
 * */
public class CustomerJacketRequest extends BaseRequest {
    /**
     * A single gcin string. The body class sends gcin as an array.
     */
    public String gcin;
    public String cookie;
    public String requestorId;
    public String searchPeriod;
    public String contentType;
    public String accept;
    public String bac;
}
