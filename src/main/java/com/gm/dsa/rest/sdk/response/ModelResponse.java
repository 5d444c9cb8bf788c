/*
 * Wraps a list of Vehicle objects in its data field.
 */
package com.gm.dsa.rest.sdk.response;

import com.gm.dsa.rest.sdk.callbacks.BaseResponse;

import java.util.List;

public class ModelResponse implements BaseResponse {
    public List<Vehicle> data;
}
