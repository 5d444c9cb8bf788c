package com.gm.dsa.rest.sdk.response;

import com.gm.dsa.rest.sdk.callbacks.BaseResponse;
import com.gm.dsa.rest.sdk.dao.ModelYear;

import java.util.List;

/**
 * This POJO is used to parse Model Year details
 */
public class ModelYearResponse implements BaseResponse{

    /**
     * Model years list; null when absent.
     */
    public List<ModelYear> data;
}
