package com.gm.dsa.rest.sdk.response;

import com.gm.dsa.rest.sdk.callbacks.BaseResponse;
import com.gm.dsa.rest.sdk.dao.ImageURL;

/**
 * This POJO is used to parse landscape Image URL details
 */
public class LandscapeImageURLResponse implements BaseResponse {
    /**
     * Landscape image URL record; null when absent.
     */
    public ImageURL data;
}
