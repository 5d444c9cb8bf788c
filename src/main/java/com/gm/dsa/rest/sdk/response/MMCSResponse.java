/*
 * Wraps a single MMCS object in its data field.
 */
package com.gm.dsa.rest.sdk.response;

import com.gm.dsa.rest.sdk.callbacks.BaseResponse;
import com.gm.dsa.rest.sdk.dao.MMCS;

public class MMCSResponse implements BaseResponse {
    public MMCS data;
}
