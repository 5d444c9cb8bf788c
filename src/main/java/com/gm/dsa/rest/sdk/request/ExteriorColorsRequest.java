package com.gm.dsa.rest.sdk.request;

/**
 * request object for getting all valid exterior colors for given vehicle options
 * */
public class ExteriorColorsRequest extends BaseRequest {
    /**
     * The same option chain as OptionsRequest, plus engineOptionCode.
     */
    public String division;
    public String modelYear;
    public String bodyStyleCode;
    public String driveType;
    public String trimCode;
    public String engineOptionCode;
    public String rawCabBedCode;
    public String cookie;
}
