/*
 * Trim query fields; excludeOptionCode is an array while optionCode is a List, and
 * requiredCapacity is a String here rather than an Integer as in the tow requests.
 */
package com.gm.dsa.rest.sdk.request;

import java.util.List;

public class TrimRequest extends BaseRequest{
    public String cookie;
    public String modelYear;
    public String division;
    public String bodyStyleCode;
    public String carLineCode;
    public String exteriorColorCode;
    public String driveType;
    public String seatTrimCode;
    public String engineOptionCode;

    public String[] excludeOptionCode;
    public String requiredCapacity;
    public String rawCabBedCode;

    public List<String> optionCode;
}
