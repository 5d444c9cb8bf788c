/*
 * Six public strings, vehicle descriptors plus a cookie, each null until assigned.
 */
package com.gm.dsa.rest.sdk.request;

public class TrimOverviewRequest extends BaseRequest {

    public String modelYear;
    public String division;
    public String driveType;
    public String bodyStyleCode;
    public String rawCabBedCode;
    public String cookie;
}
