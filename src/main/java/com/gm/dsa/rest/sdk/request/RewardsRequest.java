package com.gm.dsa.rest.sdk.request;

//Class to handle rewards request
public class RewardsRequest extends BaseRequest {
    /**
     * gcin and cookie only.
     */
    public String gcin;
    public String cookie;
}
