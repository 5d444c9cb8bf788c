/*
 * Code list entry for a vehicle trim in which only value and name are typed String, and the other
 * list attributes are Object, taking whatever JSON shape arrives. SalesLeadVehicle.getTrimCode
 * returns valueStr, or an empty string when it is null.
 */
package com.gm.dsa.rest.sdk.response.customer_jacket;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class TrimCode implements Serializable {
    @SerializedName("listVersionID")
    public Object listVersionID;
    @SerializedName("listAgencyName")
    public Object listAgencyName;
    @SerializedName("listSchemeURI")
    public Object listSchemeURI;
    @SerializedName("listName")
    public Object listName;
    @SerializedName("listAgencyID")
    public Object listAgencyID;
    @SerializedName("listID")
    public Object listID;
    @SerializedName("value")
    public String valueStr;
    @SerializedName("languageID")
    public Object languageID;
    @SerializedName("listURI")
    public Object listURI;
    @SerializedName("name")
    public String nameStr;
}
