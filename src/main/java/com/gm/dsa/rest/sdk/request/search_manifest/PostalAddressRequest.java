/*
 * Carries the postal-address part of a manifest search, each field mapped by Gson to a capitalised
 * JSON key; ManifestSearchRequestBuilder fills city, state and postcode, or a caller may pass a
 * whole instance instead.
 */
package com.gm.dsa.rest.sdk.request.search_manifest;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class PostalAddressRequest implements Serializable {
	@SerializedName("CityName")
	public String cityName;
	@SerializedName("LineOne")
	public String lineOne;
	@SerializedName("LineTwo")
	public String lineTwo;
	@SerializedName("Postcode")
	public String postcode;
	/**
	 * The JSON key contains a hyphen, which a Java identifier cannot, so the field name differs
	 * from the key.
	 */
	@SerializedName("StateOrProvinceCountrySub-DivisionID")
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
