package com.gm.dsa.rest.sdk.response;

import com.gm.dsa.rest.sdk.callbacks.BaseResponse;
import com.gm.dsa.rest.sdk.dao.ImageURL;

/**
 * This POJO is used parse Interior Image Url details
 */
public class InteriorImageUrlResponse implements BaseResponse {
    /**
     * Single image URL record; null when data is absent.
     */
    public ImageURL data;
}
