/*
 * Wraps a list of Specification entries in the data field.
 */
package com.gm.dsa.rest.sdk.response;

import com.gm.dsa.rest.sdk.callbacks.BaseResponse;

import java.util.List;

public class SpecificationsResponse implements BaseResponse {

    public List<Specification> data;

}
