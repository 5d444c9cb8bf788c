/*
 * A new instance starts with "DSA" and "US", written under SourceSystemName and CountryCode.
 */
package com.gm.dsa.rest.sdk.request;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class Header implements Serializable {
    @SerializedName("SourceSystemName")
    public String sourceSystemName = "DSA";
    @SerializedName("CountryCode")
    public String countryCode = "US";
}
