/*
 * Wraps a response whose "data" field is a list of ImageURL entries.
 */
package com.gm.dsa.rest.sdk.response;

import com.gm.dsa.rest.sdk.callbacks.BaseResponse;
import com.gm.dsa.rest.sdk.dao.ImageURL;

import java.util.List;

public class AccessoryUrlResponse implements BaseResponse {

    public List<ImageURL> data;
}
