package com.gm.dsa.rest.sdk.response.customer_jacket;

import java.io.Serializable;

import unnamed.JsonKey;

/**
 * Value with its language tag. The getters read only valueStr.
 */
public class ValueLanguage implements Serializable {
    @JsonKey("languageID")
    public String languageID;
    @JsonKey("value")
    public String valueStr;
}
