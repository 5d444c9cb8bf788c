/*
 * Identifies one configured vehicle by year, body style, division, trim, engine, seat trim, mmc
 * and exterior color. Tow capacity is a nullable Integer.
 */
package com.gm.dsa.rest.sdk.request;

/**
 * request object for Model detail Api class
 *
 */

public class ModelDetailRequest extends BaseRequest {
    public String modelYear;
    public String bodyStyleCode;
    public String division;
    public String trimCode;
    public String engineOptionCode;
    public String seatTrimCode;
    public Integer towCapacity;
    public String mmc;
    public String exteriorColorCode;
    public String cookie;
}
