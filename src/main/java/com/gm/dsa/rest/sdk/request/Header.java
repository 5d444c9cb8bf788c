package com.gm.dsa.rest.sdk.request;

import java.io.Serializable;

import unnamed.JsonField;

public class Header implements Serializable {
    @JsonField("SourceSystemName")
    public String sourceSystemName = "DSA";
    @JsonField("CountryCode")
    public String countryCode = "US";
}
