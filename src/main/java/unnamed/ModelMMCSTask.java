/*
 * Pairs the MODEL_MMCS request type with the events that report its outcome: a success wraps the
 * MMCSResponse, a failure wraps the service error unchanged.
 */
package unnamed;

import com.gm.dsa.core.sdk.event.ModelMMCSSuccessEvent;
import com.gm.dsa.core.sdk.event.ModelMMCSFailEvent;
import com.gm.dsa.core.sdk.event.TurboFailEvent;
import com.gm.dsa.core.sdk.event.TurboSuccessEvent;
import com.gm.dsa.rest.sdk.callbacks.BaseResponse;
import com.gm.dsa.rest.sdk.enums.ModelRequestType;
import com.gm.dsa.rest.sdk.errors.RemoteAPIServiceException;
import com.gm.dsa.rest.sdk.response.MMCSResponse;

/**
 * Runs the MODEL_MMCS request.
 */
public class ModelMMCSTask extends RestRequest {

    public ModelMMCSTask(TurboCallbacks requestManager) {
        // The callbacks and request type go to RestRequest as given; this class keeps no state of
        // its own.
        super(requestManager, ModelRequestType.MODEL_MMCS);
    }

    @Override
    public TurboSuccessEvent createSuccessEvent(BaseResponse response) {
        // The cast takes the response to be an MMCSResponse; any other BaseResponse throws
        // ClassCastException here.
        return new ModelMMCSSuccessEvent((MMCSResponse) response);
    }

    @Override
    public TurboFailEvent createFailEvent(RemoteAPIServiceException error) {
        return new ModelMMCSFailEvent(error);
    }
}
