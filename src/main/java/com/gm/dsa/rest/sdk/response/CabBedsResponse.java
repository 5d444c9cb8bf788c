/*
 * Wraps a response whose "data" field is a list of CabBed entries.
 */
package com.gm.dsa.rest.sdk.response;

import com.gm.dsa.rest.sdk.callbacks.BaseResponse;
import com.gm.dsa.rest.sdk.dao.CabBed;

import java.util.List;

public class CabBedsResponse implements BaseResponse {
    public List<CabBed> data;
}
