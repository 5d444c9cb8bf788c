package com.gm.dsa.rest.sdk.response;

import com.gm.dsa.rest.sdk.callbacks.BaseResponse;
import com.gm.dsa.rest.sdk.dao.ImageURL;

import java.util.List;

/**
 * This POJO is used to parse landing Page Url details
 */
public class LandingPageUrlResponse implements BaseResponse {
    /**
     * List of image URL records for the landing page; null when absent.
     */
    public List<ImageURL> data;
}
