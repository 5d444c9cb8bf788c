package com.gm.dsa.rest.sdk.response.search_manifest;

import java.io.Serializable;

import unnamed.JsonKey;

public class ErrorMessage implements Serializable {

    
    /**
     * Keep this value stable so serialized instances stay readable.
     */
    public static final long serialVersionUID = -2825021167014123055L;
    
    @JsonKey("Description")
    public String mDescription;

    public String getDescription() {
        return mDescription;
    }

    public void setDescription(String description) {
        this.mDescription = description;
    }
}
