/*
 * Wraps a list of Specifications entries in its data field.
 */
package com.gm.dsa.rest.sdk.response;

import com.gm.dsa.rest.sdk.callbacks.BaseResponse;

import java.util.List;

public class ModelSpecificationsResponse implements BaseResponse {

    public List<Specifications> data;

}
