package com.gm.dsa.rest.sdk.response;

import com.gm.dsa.rest.sdk.callbacks.BaseResponse;

import java.util.List;

/**
 * This POJO is used parse Model Capacity details
 */
public class ModelCapacitiesResponse implements BaseResponse {

    /**
     * Capacities share the Specifications shape used by the specifications response.
     */
    public List<Specifications> data;

}
