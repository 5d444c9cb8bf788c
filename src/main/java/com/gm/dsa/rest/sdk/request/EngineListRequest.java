/*
 * Describes a partly chosen vehicle for an engine list: codes and titles for year, division, trim,
 * body style, drive, color and cab/bed. It also holds included and excluded option code lists.
 * Capacity is a String.
 */
package com.gm.dsa.rest.sdk.request;

import java.util.List;

/**
 * Engine list Request
 */
public class EngineListRequest extends BaseRequest {
    public List<String> optionCodes;
    public String modelYear;
    public String division;
    public String trimCode;
    public String bodyStyleCode;
    public String bodyStyleTitle;
    public String driveType;
    public String exteriorColorCode;
    public List<String> excludeOptionCodes;
    public String cookie;
    public String requiredCapacity;
    public String cabBed;
}
