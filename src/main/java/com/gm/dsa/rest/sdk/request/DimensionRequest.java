/*
 * Identifies a vehicle by division, body style title, year and mmc, plus cookie.
 */
package com.gm.dsa.rest.sdk.request;

/**
 * Class to handle dimension request
 *
 */

public class DimensionRequest  extends BaseRequest{
    public String division;
    public String bodyStyleTitle;
    public String modelYear;
    public String mmc;
    public String cookie;
}
