/*
 * Wraps a JSON response whose "data" field holds a list of Accessories records.
 */
package com.gm.dsa.rest.sdk.response;

import com.gm.dsa.rest.sdk.callbacks.BaseResponse;
import com.gm.dsa.rest.sdk.dao.Accessories;

import java.util.List;

public class AccessoriesResponse implements BaseResponse {

    public List<Accessories> data;

}
