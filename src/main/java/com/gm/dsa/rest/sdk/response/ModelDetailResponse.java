package com.gm.dsa.rest.sdk.response;

import com.gm.dsa.rest.sdk.callbacks.BaseResponse;
import com.gm.dsa.rest.sdk.dao.ModelDetail;

/**
 * This POJO is used to parse Model Detail details
 */
public class ModelDetailResponse implements BaseResponse {
    /**
     * Single model detail; null when absent.
     */
    public ModelDetail data;
}
