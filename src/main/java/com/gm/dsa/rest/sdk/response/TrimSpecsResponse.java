/*
 * Wraps a list of Specifications groups in the data field.
 */
package com.gm.dsa.rest.sdk.response;

import com.gm.dsa.rest.sdk.callbacks.BaseResponse;

import java.util.List;

public class TrimSpecsResponse implements BaseResponse {

    public List<Specifications> data;

}
