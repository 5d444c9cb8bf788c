/*
 * Wraps a list of SeatTrims entries in the data field, under the shared response interface.
 */
package com.gm.dsa.rest.sdk.response;

import com.gm.dsa.rest.sdk.callbacks.BaseResponse;
import com.gm.dsa.rest.sdk.dao.SeatTrims;

import java.util.List;

/**
 * Seat Trims Response
 *
 */
public class SeatTrimsResponse implements BaseResponse {

    public List<SeatTrims> data;
}
