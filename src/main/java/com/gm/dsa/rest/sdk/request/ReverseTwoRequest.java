/*
 * Holds constraints for a ReverseTwo lookup: divisions, year, body style, engine, cab/bed, drive,
 * transmission and an Integer required capacity.
 */
package com.gm.dsa.rest.sdk.request;

import java.util.List;

/**
 * Basic object for ReverseTwo Api class
 *
 */

public class ReverseTwoRequest extends BaseRequest {

    public List<String> division;
    public String modelYear;
    public String bodyStyleTitle;
    public String engine;
    public String cabBed;
    public String driveType;
    public String transmission;
    public Integer requiredCapacity;
}
