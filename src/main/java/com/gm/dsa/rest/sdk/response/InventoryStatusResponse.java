package com.gm.dsa.rest.sdk.response;

import com.gm.dsa.rest.sdk.callbacks.BaseResponse;

import java.util.List;

/**
 * This POJO is used parse Inventory Resp details
 */
public class InventoryStatusResponse implements BaseResponse {

    public List<Data> data;

    /**
     * Inner, non-static class, so each instance is bound to an outer response instance.
     */
    public class Data{
        public String code;
        public String title;
    }
}
