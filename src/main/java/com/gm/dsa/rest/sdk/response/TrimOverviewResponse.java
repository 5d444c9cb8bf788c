/*
 * Wraps a single TrimOverview object in the data field.
 */
package com.gm.dsa.rest.sdk.response;

import com.gm.dsa.rest.sdk.callbacks.BaseResponse;
import com.gm.dsa.rest.sdk.dao.TrimOverview;

/**
 * Trim Overview Response
 *
 */
public class TrimOverviewResponse implements BaseResponse {

    public TrimOverview data;

}
