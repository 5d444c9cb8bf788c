/*
 * Carries a SeatTrimsResponse. getResponse returns it with that narrowed type, overriding the
 * BaseResponse accessor of TurboSuccessEvent.
 */
package com.gm.dsa.core.sdk.event;

import com.gm.dsa.rest.sdk.response.SeatTrimsResponse;

public class SeatTrimsWithCodesSuccessEvent extends TurboSuccessEvent {

    public SeatTrimsResponse seatTrimsResponse;

    public SeatTrimsWithCodesSuccessEvent(SeatTrimsResponse seatTrimsResponse) {
        this.seatTrimsResponse = seatTrimsResponse;
    }

    @Override
    public SeatTrimsResponse getResponse() {
        return seatTrimsResponse;
    }
}
