package com.gm.dsa.rest.sdk.response;

import com.gm.dsa.rest.sdk.callbacks.BaseResponse;
import com.gm.dsa.rest.sdk.dao.ImageURL;

/**
 * This POJO is used to parse Interior Image Url details
 */
public class LandscapeInteriorImageUrlResponse implements BaseResponse {

    /**
     * Landscape interior image record; null when absent.
     */
    public ImageURL data;

}
