/*
 * Groups a model year, required capacity, drivetrain and body codes, a division list and a cookie
 * into one request object; all ten fields start null, the Integer included, until assigned.
 */
package com.gm.dsa.rest.sdk.request;

import java.util.List;

public class TowReverseRequest extends BaseRequest {
    public String cookie;
    public String modelYear;
    public Integer requiredCapacity;
    public String driveType;
    public String transmission;
    public String engine;
    public String axleRatio;
    public String rawCabBedCode;
    public String bodyStyleCode;
    public List<String> division;

}
