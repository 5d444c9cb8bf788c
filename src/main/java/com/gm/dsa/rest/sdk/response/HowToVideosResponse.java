package com.gm.dsa.rest.sdk.response;

import com.gm.dsa.rest.sdk.callbacks.BaseResponse;

import java.util.List;

/**
 * This POJO is used to parse video details
 */
public class HowToVideosResponse implements BaseResponse {

    /**
     * Video entries as plain strings; null when the payload has no data.
     */
    public List<String> data;

}
