/*
 * Holds a data object with a request string and headers. @SerializedName maps the JSON key
 * Content-Type, which is not a legal Java name, onto ContentType.
 */
package com.gm.dsa.rest.sdk.response;

import com.gm.dsa.rest.sdk.callbacks.BaseResponse;

import com.google.gson.annotations.SerializedName;

public class VinSearchRequestResponse implements BaseResponse {
    public Data data;

    public class Data {
        public String request;
        public Headers headers;
    }

    public class Headers {
        @SerializedName("Content-Type")
        public String ContentType;
        public String Action;
    }
}
