/*
 * Reads the response's "data" field as one string and exposes it as bodyStyleCode.
 */
package com.gm.dsa.rest.sdk.response;

import com.gm.dsa.rest.sdk.callbacks.BaseResponse;

import com.google.gson.annotations.SerializedName;

public class BodyStyleCodeResponse implements BaseResponse {

    @SerializedName(value = "data")
    public String bodyStyleCode;
}
