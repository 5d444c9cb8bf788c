/*
 * Identifier object whose one typed member is valueStr, bound to the JSON key value. The scheme
 * attributes are typed Object, so Gson stores whatever JSON shape arrives, or null.
 * SalesLeadVehicle.getVin returns valueStr.
 */
package com.gm.dsa.rest.sdk.response.customer_jacket;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class ID implements Serializable {
    @SerializedName("schemeName")
    public Object schemeName;
    @SerializedName("schemeAgencyID")
    public Object schemeAgencyID;
    @SerializedName("schemeDataURI")
    public Object schemeDataURI;
    @SerializedName("schemeURI")
    public Object schemeURI;
    @SerializedName("schemeVersionID")
    public Object schemeVersionID;
    @SerializedName("schemeID")
    public Object schemeID;
    @SerializedName("value")
    public String valueStr;
    @SerializedName("schemeAgencyName")
    public Object schemeAgencyName;


}
