/*
 * Holds year, car line, body style, division and mmc strings for video lookup.
 */
package com.gm.dsa.rest.sdk.request;

/**
 * VideoRequest Request
 */
public class HowToVideosRequest extends BaseRequest {
    public String modelYear;
    public String carLine;
    public String bodyStyle;
    public String division;
    public String mmc;

}
