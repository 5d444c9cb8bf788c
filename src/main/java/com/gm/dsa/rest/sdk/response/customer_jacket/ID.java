package com.gm.dsa.rest.sdk.response.customer_jacket;

import java.io.Serializable;

import unnamed.JsonKey;

/**
 * Identifier with scheme attributes. Only the value is typed as String and read by the getters.
 */
public class ID implements Serializable {
    @JsonKey("schemeName")
    public Object schemeName;
    @JsonKey("schemeAgencyID")
    public Object schemeAgencyID;
    @JsonKey("schemeDataURI")
    public Object schemeDataURI;
    @JsonKey("schemeURI")
    public Object schemeURI;
    @JsonKey("schemeVersionID")
    public Object schemeVersionID;
    @JsonKey("schemeID")
    public Object schemeID;
    /**
     * Read as the VIN and the dealer management system identifier.
     */
    @JsonKey("value")
    public String valueStr;
    @JsonKey("schemeAgencyName")
    public Object schemeAgencyName;


}
