package com.gm.dsa.rest.sdk.response;

import com.gm.dsa.rest.sdk.callbacks.BaseResponse;
import com.gm.dsa.rest.sdk.dao.ModelOption;

import java.util.List;

/**
 * This POJO is used to parse model Option details
 */
public class ModelOptionResponse implements BaseResponse {
    /**
     * Model options list; null when absent.
     */
    public List<ModelOption> data;
}
