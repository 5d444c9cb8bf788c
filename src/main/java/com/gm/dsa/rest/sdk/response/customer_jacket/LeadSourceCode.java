/*
 * Code list entry telling where a sales lead came from, with every attribute kept as a plain
 * string. SalesLead.getLeadSourceValue reads only value, and the list metadata fields stay null
 * when their keys are absent.
 */
package com.gm.dsa.rest.sdk.response.customer_jacket;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class LeadSourceCode implements Serializable {
    @SerializedName("listName")
    public String listName;
    @SerializedName("listAgencyID")
    public String listAgencyID;
    @SerializedName("listID")
    public String listID;
    @SerializedName("value")
    public String value;
    @SerializedName("languageID")
    public String languageID;
    @SerializedName("listURI")
    public String listURI;
    @SerializedName("listVersionID")
    public String listVersionID;
    @SerializedName("listSchemeURI")
    public String listSchemeURI;
    @SerializedName("name")
    public String name;
    @SerializedName("listAgencyName")
    public String listAgencyName;


}
