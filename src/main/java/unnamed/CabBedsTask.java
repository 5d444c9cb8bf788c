/*
 * Ties the CAB_BEDS model request to its own events. The constructor fixes the request type passed
 * to RestRequest, and the overrides wrap a response or an API error in the cab and bed event
 * classes.
 */
package unnamed;

import com.gm.dsa.core.sdk.event.CabBedsSuccessEvent;
import com.gm.dsa.core.sdk.event.CabBedsFailEvent;
import com.gm.dsa.core.sdk.event.TurboFailEvent;
import com.gm.dsa.core.sdk.event.TurboSuccessEvent;
import com.gm.dsa.rest.sdk.callbacks.BaseResponse;
import com.gm.dsa.rest.sdk.enums.ModelRequestType;
import com.gm.dsa.rest.sdk.errors.RemoteAPIServiceException;
import com.gm.dsa.rest.sdk.response.CabBedsResponse;

/**
 * Runs the CAB_BEDS request.
 */
public class CabBedsTask extends RestRequest {

    public CabBedsTask(TurboCallbacks requestManager) {
        super(requestManager, ModelRequestType.CAB_BEDS);
    }

    @Override
    public TurboSuccessEvent createSuccessEvent(BaseResponse response) {
        // The cast requires a CabBedsResponse; any other response type throws ClassCastException.
        return new CabBedsSuccessEvent((CabBedsResponse) response);
    }

    @Override
    public TurboFailEvent createFailEvent(RemoteAPIServiceException error) {
        return new CabBedsFailEvent(error);
    }
}
