package com.gm.dsa.rest.sdk.request;

/**
 * request object for fetching seat trim details for given vehicle
 *
 */
public class SeatTrimsRequest extends BaseRequest {
    /**
     * The full option chain through driveType.
     */
    public String modelYear;
    public String exteriorColorCode;
    public String division;
    public String bodyStyleCode;
    public String trimCode;
    public String engineOptionCode;
    public String rawCabBedCode;
    public String driveType;
    public String cookie;
}
