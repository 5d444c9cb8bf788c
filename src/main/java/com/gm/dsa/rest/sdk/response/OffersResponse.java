package com.gm.dsa.rest.sdk.response;

import com.gm.dsa.rest.sdk.callbacks.BaseResponse;
import com.gm.dsa.rest.sdk.dao.Offers;

import java.util.List;

/**
 * This POJO is used to parse Offers details
 */
public class OffersResponse implements BaseResponse{

    /**
     * Offers list; null when absent.
     */
    public List<Offers> data;

}
