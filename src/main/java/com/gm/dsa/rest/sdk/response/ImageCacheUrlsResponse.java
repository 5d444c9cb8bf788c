/*
 * Holds a data field that is a plain array of strings.
 */
package com.gm.dsa.rest.sdk.response;

import com.gm.dsa.rest.sdk.callbacks.BaseResponse;

public class ImageCacheUrlsResponse implements BaseResponse {
    public String[] data;
}
