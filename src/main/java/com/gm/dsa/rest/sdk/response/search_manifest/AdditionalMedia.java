/*
 * Serializable holder for a single media source URI string, bound by Gson to the JSON key
 * MediaSourceURI and read or written through one getter and setter.
 */
package com.gm.dsa.rest.sdk.response.search_manifest;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class AdditionalMedia implements Serializable {

    
    public static final long serialVersionUID = -2603055950208064620L;
    @SerializedName("MediaSourceURI")
    public String mMediaSourceURI;

    public String getMediaSourceURI() {
        return mMediaSourceURI;
    }

    public void setMediaSourceURI(String mediaSourceURI) {
        this.mMediaSourceURI = mediaSourceURI;
    }
}
