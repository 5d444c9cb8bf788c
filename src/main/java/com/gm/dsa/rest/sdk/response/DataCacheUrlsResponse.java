/*
 * Holds the response's "data" field as a plain string array.
 */
package com.gm.dsa.rest.sdk.response;

import com.gm.dsa.rest.sdk.callbacks.BaseResponse;

public class DataCacheUrlsResponse implements BaseResponse {
    public String data[];
}
