/*
 * Specs request task of type ENGINE_LIST. The base class receives the callbacks and that type, and
 * this class supplies the event for each outcome. A success response becomes an
 * EngineListSuccessEvent, and a remote exception becomes a generic SpecsFailEvent.
 */
package unnamed;

import com.gm.dsa.core.sdk.event.EngineListSuccessEvent;
import com.gm.dsa.core.sdk.event.SpecsFailEvent;
import com.gm.dsa.core.sdk.event.TurboFailEvent;
import com.gm.dsa.core.sdk.event.TurboSuccessEvent;
import com.gm.dsa.rest.sdk.callbacks.BaseResponse;
import com.gm.dsa.rest.sdk.enums.SpecsRequestType;
import com.gm.dsa.rest.sdk.errors.RemoteAPIServiceException;
import com.gm.dsa.rest.sdk.response.EngineListResponse;

public class EngineListTask extends SpecsRequestTask {
    public EngineListTask(SpecsCallbacks callbacks) {
        super(callbacks, SpecsRequestType.ENGINE_LIST);
    }

    @Override
    public TurboSuccessEvent buildSuccessEvent(BaseResponse response) {
        // The response must be an EngineListResponse, otherwise this cast throws
        // ClassCastException.
        EngineListResponse engineListResponse = (EngineListResponse) response;
        return new EngineListSuccessEvent(engineListResponse);
    }

    @Override
    public TurboFailEvent buildFailEvent(RemoteAPIServiceException remoteAPIServiceException) {
        return new SpecsFailEvent(remoteAPIServiceException);
    }
}
