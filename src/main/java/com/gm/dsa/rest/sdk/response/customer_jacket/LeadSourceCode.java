package com.gm.dsa.rest.sdk.response.customer_jacket;

import java.io.Serializable;

import unnamed.JsonKey;

/**
 * Coded value for a lead source. SalesLead exposes only the value field.
 */
public class LeadSourceCode implements Serializable {
    @JsonKey("listName")
    public String listName;
    @JsonKey("listAgencyID")
    public String listAgencyID;
    @JsonKey("listID")
    public String listID;
    /**
     * Returned by SalesLead.getLeadSourceValue.
     */
    @JsonKey("value")
    public String value;
    @JsonKey("languageID")
    public String languageID;
    @JsonKey("listURI")
    public String listURI;
    @JsonKey("listVersionID")
    public String listVersionID;
    @JsonKey("listSchemeURI")
    public String listSchemeURI;
    @JsonKey("name")
    public String name;
    @JsonKey("listAgencyName")
    public String listAgencyName;


}
