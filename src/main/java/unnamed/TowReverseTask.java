/*
 * Tow request of type TOW_REVERSE_WITH_CODE that turns its outcomes into lookup events. A success
 * response is cast to TowReverseResponse and wrapped in a TowLookupSuccessEvent. A remote
 * exception becomes a TowLookupFailEvent. Both are returned through their base tow event types.
 */
package unnamed;

import com.gm.dsa.core.sdk.event.TowFailEvent;
import com.gm.dsa.core.sdk.event.TowLookupFailEvent;
import com.gm.dsa.core.sdk.event.TowLookupSuccessEvent;
import com.gm.dsa.core.sdk.event.TowSuccessEvent;
import com.gm.dsa.rest.sdk.callbacks.BaseResponse;
import com.gm.dsa.rest.sdk.enums.TowRequestType;
import com.gm.dsa.rest.sdk.errors.RemoteAPIServiceException;
import com.gm.dsa.rest.sdk.response.TowReverseResponse;

public class TowReverseTask extends TowRequest {

    public TowReverseTask(TowCallbacks callbacks) {
        super(callbacks, TowRequestType.TOW_REVERSE_WITH_CODE);
    }

    @Override
    public TowSuccessEvent toSuccessEvent(BaseResponse response) {
        TowReverseResponse towReverseResponse = (TowReverseResponse) response;
        return new TowLookupSuccessEvent(towReverseResponse);
    }

    @Override
    public TowFailEvent toFailEvent(RemoteAPIServiceException exception) {
        return new TowLookupFailEvent(exception);
    }

}
