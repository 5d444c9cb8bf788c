package com.gm.dsa.rest.sdk.response;

import com.gm.dsa.rest.sdk.callbacks.BaseResponse;

import java.util.List;

/**
 * This POJO is used to parse Model Dimension details
 */
public class ModelDimensionsResponse implements  BaseResponse {

    /**
     * One entry per configuration; null when absent.
     */
    public List<ModelDimensions> data;

}
