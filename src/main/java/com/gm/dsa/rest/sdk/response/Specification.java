/*
 * One specification with a title, metric and US values and units, and localized text; only
 * MetricValue is numeric.
 */
package com.gm.dsa.rest.sdk.response;

public class Specification {
	public String MetricUnit;
	public float MetricValue;
	public String Restriction;
	public String Title;
	public String USUnit;
	public String USValue;
	public String localizedTitle;
	public String Type;
    public String unit;
    public String value;
    public String localizedValue;
}
