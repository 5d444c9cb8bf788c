/*
 * Pairs the MODEL_OPTIONS request type with its success and fail events, so its outcome is
 * reported as a ModelOptionsSuccessEvent holding the options response or a ModelOptionsFailEvent
 * holding the error.
 */
package unnamed;

import com.gm.dsa.core.sdk.event.ModelOptionsSuccessEvent;
import com.gm.dsa.core.sdk.event.ModelOptionsFailEvent;
import com.gm.dsa.core.sdk.event.TurboFailEvent;
import com.gm.dsa.core.sdk.event.TurboSuccessEvent;
import com.gm.dsa.rest.sdk.callbacks.BaseResponse;
import com.gm.dsa.rest.sdk.enums.ModelRequestType;
import com.gm.dsa.rest.sdk.errors.RemoteAPIServiceException;
import com.gm.dsa.rest.sdk.response.ModelOptionResponse;

/**
 * Runs the MODEL_OPTIONS request.
 */
public class ModelOptionsTask extends RestRequest {

    public ModelOptionsTask(TurboCallbacks requestManager) {
        // RestRequest gets the request manager and the type as given; nothing else is stored here.
        super(requestManager, ModelRequestType.MODEL_OPTIONS);
    }

    @Override
    public TurboSuccessEvent createSuccessEvent(BaseResponse response) {
        // The response must be a ModelOptionResponse; any other BaseResponse fails the cast with
        // ClassCastException.
        return new ModelOptionsSuccessEvent((ModelOptionResponse) response);
    }

    @Override
    public TurboFailEvent createFailEvent(RemoteAPIServiceException error) {
        return new ModelOptionsFailEvent(error);
    }
}
