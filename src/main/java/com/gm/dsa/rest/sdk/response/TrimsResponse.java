/*
 * Wraps a list of Trims entries in the data field.
 */
package com.gm.dsa.rest.sdk.response;

import com.gm.dsa.rest.sdk.callbacks.BaseResponse;
import com.gm.dsa.rest.sdk.dao.Trims;

import java.util.List;

public class TrimsResponse implements BaseResponse {

    public List<Trims> data;

}
