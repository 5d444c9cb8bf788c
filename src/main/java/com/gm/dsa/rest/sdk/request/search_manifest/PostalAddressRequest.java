package com.gm.dsa.rest.sdk.request.search_manifest;

import java.io.Serializable;

import unnamed.JsonFieldName;

/**
 * Serializable address whose fields map to the JSON keys given in the annotations.
 */
public class PostalAddressRequest implements Serializable {
	@JsonFieldName("CityName")
	public String cityName;
	@JsonFieldName("LineOne")
	public String lineOne;
	@JsonFieldName("LineTwo")
	public String lineTwo;
	@JsonFieldName("Postcode")
	public String postcode;
	/**
	 * The JSON key has a hyphen ("Sub-Division") that the Java field name lacks; keep the two in
	 * step when renaming.
	 */
	@JsonFieldName("StateOrProvinceCountrySub-DivisionID")
	public String stateOrProvinceCountrySubDivisionID;
	
	public String getCityName() {
		return cityName;
	}
	public String getLineOne() {
		return lineOne;
	}
	public String getLineTwo() {
		return lineTwo;
	}
	public String getPostcode() {
		return postcode;
	}
	public String getStateOrProvinceCountrySubDivisionID() {
		return stateOrProvinceCountrySubDivisionID;
	}
	public void setCityName(String cityName) {
		this.cityName = cityName;
	}
	public void setLineOne(String lineOne) {
		this.lineOne = lineOne;
	}
	public void setLineTwo(String lineTwo) {
		this.lineTwo = lineTwo;
	}
	public void setPostcode(String postcode) {
		this.postcode = postcode;
	}
	public void setStateOrProvinceCountrySubDivisionID(
			String stateOrProvinceCountrySubDivisionID) {
		this.stateOrProvinceCountrySubDivisionID = stateOrProvinceCountrySubDivisionID;
	}

}
