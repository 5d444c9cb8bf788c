package com.gm.dsa.rest.sdk.request;

/**
 * request object to fetch interior image url details for given vehicle options
 *
 */
public class InteriorImageURLRequest extends BaseRequest {
    /**
     * Carries seatTrimCode in addition to the exterior option chain.
     */
    public String modelYear;
    public String division;
    public String cookie;
    public String bodyStyleCode;
    public String trimCode;
    public String rawCabBedCode;
    public String driveType;
    public String seatTrimCode;
}
