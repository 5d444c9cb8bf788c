/*
 * Wraps a "data" list of Engine records.
 */
package com.gm.dsa.rest.sdk.response;

import com.gm.dsa.rest.sdk.callbacks.BaseResponse;

import java.util.List;

public class EngineListResponse implements BaseResponse {

    public List<Engine> data;

}
