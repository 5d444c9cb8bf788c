/*
 * Text value paired with its language identifier; the vehicle getters read only valueStr.
 */
package com.gm.dsa.rest.sdk.response.customer_jacket;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class ValueLanguage implements Serializable {
    @SerializedName("languageID")
    public String languageID;
    @SerializedName("value")
    public String valueStr;
}
