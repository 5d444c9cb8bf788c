/*
 * Wraps a list of TowReverseWithCode entries in the data field.
 */
package com.gm.dsa.rest.sdk.response;

import com.gm.dsa.rest.sdk.callbacks.BaseResponse;

import java.util.List;

public class TowReverseResponse implements BaseResponse {

    public List<TowReverseWithCode> data;

}
