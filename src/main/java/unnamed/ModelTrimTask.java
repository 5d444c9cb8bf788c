/*
 * Pairs the MODEL_TRIM request type with its events: a success turns the TrimsResponse into a
 * ModelTrimSuccessEvent, a failure turns the error into a ModelTrimFailEvent.
 */
package unnamed;

import com.gm.dsa.core.sdk.event.ModelTrimSuccessEvent;
import com.gm.dsa.core.sdk.event.ModelTrimFailEvent;
import com.gm.dsa.core.sdk.event.TurboFailEvent;
import com.gm.dsa.core.sdk.event.TurboSuccessEvent;
import com.gm.dsa.rest.sdk.callbacks.BaseResponse;
import com.gm.dsa.rest.sdk.enums.ModelRequestType;
import com.gm.dsa.rest.sdk.errors.RemoteAPIServiceException;
import com.gm.dsa.rest.sdk.response.TrimsResponse;

/**
 * Runs the MODEL_TRIM request.
 */
public class ModelTrimTask extends RestRequest {

    public ModelTrimTask(TurboCallbacks requestManager) {
        // Passes the callbacks and the MODEL_TRIM type to RestRequest; no other state.
        super(requestManager, ModelRequestType.MODEL_TRIM);
    }

    @Override
    public TurboSuccessEvent createSuccessEvent(BaseResponse response) {
        // Assumes a TrimsResponse; any other BaseResponse throws ClassCastException on this cast.
        return new ModelTrimSuccessEvent((TrimsResponse) response);
    }

    @Override
    public TurboFailEvent createFailEvent(RemoteAPIServiceException error) {
        return new ModelTrimFailEvent(error);
    }
}
