/*
 * Serializable address and contact record with capitalized field names; every value is a string,
 * latitude and longitude included.
 */
package com.gm.dsa.rest.sdk.response;

import java.io.Serializable;

public class Address implements Serializable {
	public String Type;
	public String Country;
	public String RegionCode;
	public String PostalCode;
	public String City;
	public String StreetName;
	public String Phone;
	public String Fax;
	public String Email;
	public String Latitude;
	public String Longitude;
}
