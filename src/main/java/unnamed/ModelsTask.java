/*
 * Pairs the MODELS request type with its events: a success wraps the ModelResponse in a
 * ModelsSuccessEvent, a failure wraps the service error in a ModelsFailEvent.
 */
package unnamed;

import com.gm.dsa.core.sdk.event.ModelsSuccessEvent;
import com.gm.dsa.core.sdk.event.ModelsFailEvent;
import com.gm.dsa.core.sdk.event.TurboFailEvent;
import com.gm.dsa.core.sdk.event.TurboSuccessEvent;
import com.gm.dsa.rest.sdk.callbacks.BaseResponse;
import com.gm.dsa.rest.sdk.enums.ModelRequestType;
import com.gm.dsa.rest.sdk.errors.RemoteAPIServiceException;
import com.gm.dsa.rest.sdk.response.ModelResponse;

/**
 * Runs the MODELS request.
 */
public class ModelsTask extends RestRequest {

    public ModelsTask(TurboCallbacks requestManager) {
        // The callbacks and request type are passed to RestRequest; this class stores nothing
        // else.
        super(requestManager, ModelRequestType.MODELS);
    }

    @Override
    public TurboSuccessEvent createSuccessEvent(BaseResponse response) {
        // The response must be a ModelResponse; any other BaseResponse throws ClassCastException
        // here.
        return new ModelsSuccessEvent((ModelResponse) response);
    }

    @Override
    public TurboFailEvent createFailEvent(RemoteAPIServiceException error) {
        return new ModelsFailEvent(error);
    }
}
