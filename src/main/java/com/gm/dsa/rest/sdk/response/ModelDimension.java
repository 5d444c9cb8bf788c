/*
 * Holds one dimension entry with code, title, image name, metric and US unit-value pairs, and
 * localized text. MetricValue is a float, while every other value is a string.
 */
package com.gm.dsa.rest.sdk.response;

public class ModelDimension {

    public String MetricUnit;
    public float MetricValue;
    public String USUnit;
    public String USValue;
    public String Code;
    public String Title;
    public String ImageName;
    public String localizedTitle;
    public String localizedValue;
    public String unit;
    public String value;
    public String metricValueString;
}
