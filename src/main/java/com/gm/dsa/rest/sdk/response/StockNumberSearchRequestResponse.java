/*
 * Holds a data block with a request string and its headers. The Content-Type key is mapped by
 * annotation because a hyphen cannot appear in a Java name. Data and Headers are inner classes, so
 * creating one with new needs a response instance.
 */
package com.gm.dsa.rest.sdk.response;

import com.gm.dsa.rest.sdk.callbacks.BaseResponse;

import com.google.gson.annotations.SerializedName;

public class StockNumberSearchRequestResponse implements BaseResponse {

    public Data data;

    public class Data {

        public Headers headers;
        public String request;
    }

    public class Headers {

        @SerializedName("Content-Type")
        public String ContentType;
        public String Action;
    }
}
