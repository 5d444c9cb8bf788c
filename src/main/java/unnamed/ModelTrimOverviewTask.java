/*
 * Pairs the MODEL_TRIM_OVERVIEW request type with the events for its outcome: success wraps the
 * TrimOverviewResponse in a ModelTrimOverviewSuccessEvent, failure wraps the service error in a
 * ModelTrimOverviewFailEvent.
 */
package unnamed;

import com.gm.dsa.core.sdk.event.ModelTrimOverviewSuccessEvent;
import com.gm.dsa.core.sdk.event.ModelTrimOverviewFailEvent;
import com.gm.dsa.core.sdk.event.TurboFailEvent;
import com.gm.dsa.core.sdk.event.TurboSuccessEvent;
import com.gm.dsa.rest.sdk.callbacks.BaseResponse;
import com.gm.dsa.rest.sdk.enums.ModelRequestType;
import com.gm.dsa.rest.sdk.errors.RemoteAPIServiceException;
import com.gm.dsa.rest.sdk.response.TrimOverviewResponse;

/**
 * Runs the MODEL_TRIM_OVERVIEW request.
 */
public class ModelTrimOverviewTask extends RestRequest {

    public ModelTrimOverviewTask(TurboCallbacks requestManager) {
        // Only the callbacks and the request type are kept, both held by RestRequest.
        super(requestManager, ModelRequestType.MODEL_TRIM_OVERVIEW);
    }

    @Override
    public TurboSuccessEvent createSuccessEvent(BaseResponse response) {
        // Works only when the response is a TrimOverviewResponse; another response type throws
        // ClassCastException.
        return new ModelTrimOverviewSuccessEvent((TrimOverviewResponse) response);
    }

    @Override
    public TurboFailEvent createFailEvent(RemoteAPIServiceException error) {
        return new ModelTrimOverviewFailEvent(error);
    }
}
