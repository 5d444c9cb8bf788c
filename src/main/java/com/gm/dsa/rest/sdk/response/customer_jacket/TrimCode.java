package com.gm.dsa.rest.sdk.response.customer_jacket;

import java.io.Serializable;

import unnamed.JsonKey;

/**
 * Trim code list entry. Only value and name are typed as String.
 */
public class TrimCode implements Serializable {
    @JsonKey("listVersionID")
    public Object listVersionID;
    @JsonKey("listAgencyName")
    public Object listAgencyName;
    @JsonKey("listSchemeURI")
    public Object listSchemeURI;
    @JsonKey("listName")
    public Object listName;
    @JsonKey("listAgencyID")
    public Object listAgencyID;
    @JsonKey("listID")
    public Object listID;
    @JsonKey("value")
    public String valueStr;
    @JsonKey("languageID")
    public Object languageID;
    @JsonKey("listURI")
    public Object listURI;
    @JsonKey("name")
    public String nameStr;
}
