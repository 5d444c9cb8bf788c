/*
 * Wraps a list of plain strings in the data field.
 */
package com.gm.dsa.rest.sdk.response;

import com.gm.dsa.rest.sdk.callbacks.BaseResponse;

import java.util.List;

public class TrainingVideosResponse implements BaseResponse {

    public List<String> data;

}
