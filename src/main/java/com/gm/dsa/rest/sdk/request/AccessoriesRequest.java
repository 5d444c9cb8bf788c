package com.gm.dsa.rest.sdk.request;

/**
 * request object for fetching accessories for vehicles
 *
 */
public class AccessoriesRequest extends BaseRequest {
    /**
     * The division, bodyStyleCode, modelYear and cookie fields are declared here. countryCode and
     * languageCode are redeclared and hide the BaseRequest fields of the same name.
     */
    public String division;
    public String bodyStyleCode;
    public String countryCode;
    public String languageCode;
    public String modelYear;
    public String cookie;
}
