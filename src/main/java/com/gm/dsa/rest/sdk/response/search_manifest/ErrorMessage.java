/*
 * Serializable holder for one error description string, bound by Gson to the JSON key Description,
 * with a plain getter and setter.
 */
package com.gm.dsa.rest.sdk.response.search_manifest;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class ErrorMessage implements Serializable {

    
    public static final long serialVersionUID = -2825021167014123055L;
    
    @SerializedName("Description")
    public String mDescription;

    public String getDescription() {
        return mDescription;
    }

    public void setDescription(String description) {
        this.mDescription = description;
    }
}
