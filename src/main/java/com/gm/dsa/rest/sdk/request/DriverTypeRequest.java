/*
 * Vehicle selection for a drive type lookup: division, year, body style, trim, engine and raw
 * cab/bed code. It holds option codes to include and to exclude as separate lists. Capacity is a
 * String here.
 */
package com.gm.dsa.rest.sdk.request;

import java.util.List;

/**
 * request object for fetching drive type for given vehicles
 *
 */
public class DriverTypeRequest extends BaseRequest {
    public String division;
    public String modelYear;
    public String bodyStyleCode;
    public List<String> optionCodes;
    public List<String> excludeOptionCodes;
    public String trimCode;
    public String engineOptionCode;
    public String rawCabBedCode;
    public String cookie;
    public String requiredCapacity;
}
