/*
 * One reverse tow result naming a vehicle's year, division, engine, body, cab and bed, axle ratio,
 * transmission and drive. The maximum weight comes as an integer US value and a float metric
 * value, each with its unit as separate text.
 */
package com.gm.dsa.rest.sdk.response;

import java.util.List;

public class TowReverseWithCode {


    public String modelYear;
    public String division;
    public String engineRpo;
    public String engineName;
    public String bodyStyle;
    public String cabBedName;
    public String axleRatio;
    public String transmissionName;
    public String drive;
    public String colorCode;
    public String mmcName;
    public List<String> vlstrims;
    public String rawCabBedCode;
    public String vehicleUrl;
    public int maxWeightUS;
    public String maxWeightUSUnit;
    public float maxWeightMetric;
    public String maxWeightMetricUnit;
    public String extraHeaderText;
}
