/*
 * Eight public strings: mmc, body style, drive, year, color name, division, trim and cab-bed
 * codes.
 */
package com.gm.dsa.rest.sdk.request;

public class VehicleImageUrlRequest extends BaseRequest {
    public String mmc;
    public String bodyStyleCode;
    public String driveType;
    public String modelYear;
    public String colorName;
    public String division;
    public String trimCode;
    public String rawCabBedCode;
}
