/*
 * Wraps a response whose "data" field lists ExteriorColorsWithCode entries.
 */
package com.gm.dsa.rest.sdk.response;

import com.gm.dsa.rest.sdk.callbacks.BaseResponse;
import com.gm.dsa.rest.sdk.dao.ExteriorColorsWithCode;

import java.util.List;

public class ExteriorColorsResponse implements BaseResponse {
    public List<ExteriorColorsWithCode> data;
}
