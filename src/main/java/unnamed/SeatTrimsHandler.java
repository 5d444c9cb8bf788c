/*
 * Binds the seat-trims request kind to its events. The TurboTask base is built with
 * TurboRequestType.SEAT_TRIMS, and the two overrides turn a response or a
 * RemoteAPIServiceException into the matching success or fail event.
 */
package unnamed;

import com.gm.dsa.core.sdk.event.SeatTrimWithCodeFailEvent;
import com.gm.dsa.core.sdk.event.SeatTrimsWithCodesSuccessEvent;
import com.gm.dsa.core.sdk.event.TurboFailEvent;
import com.gm.dsa.core.sdk.event.TurboSuccessEvent;
import com.gm.dsa.rest.sdk.callbacks.BaseResponse;
import com.gm.dsa.rest.sdk.enums.TurboRequestType;
import com.gm.dsa.rest.sdk.errors.RemoteAPIServiceException;
import com.gm.dsa.rest.sdk.response.SeatTrimsResponse;

public class SeatTrimsHandler extends TurboTask {
    public SeatTrimsHandler(TurboClient client) {
        super(client, TurboRequestType.SEAT_TRIMS);
    }

    @Override
    public TurboSuccessEvent toSuccessEvent(BaseResponse response) {
        // The cast throws ClassCastException if the base passes in any response that is not a
        // SeatTrimsResponse.
        SeatTrimsResponse seatTrimsResponse = (SeatTrimsResponse) response;
        return new SeatTrimsWithCodesSuccessEvent(seatTrimsResponse);
    }

    @Override
    public TurboFailEvent toFailEvent(RemoteAPIServiceException exception) {
        return new SeatTrimWithCodeFailEvent(exception);
    }
}
