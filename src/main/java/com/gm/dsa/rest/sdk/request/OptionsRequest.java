/*
 * Holds division, year, body style, drive, trim, raw cab/bed code and cookie for an options
 * lookup.
 */
package com.gm.dsa.rest.sdk.request;

/**
 * Options Request
 *
 */

public class OptionsRequest extends BaseRequest {
    public String division;
    public String modelYear;
    public String bodyStyleCode;
    public String driveType;
    public String trimCode;
    public String cookie;
    public String rawCabBedCode;
}
