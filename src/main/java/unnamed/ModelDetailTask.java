/*
 * Ties ModelRequestType.MODEL_DETAIL to its events through RestRequest, mapping a response to a
 * ModelDetailSuccessEvent and an error to a ModelDetailFailEvent.
 */
package unnamed;

import com.gm.dsa.core.sdk.event.ModelDetailSuccessEvent;
import com.gm.dsa.core.sdk.event.ModelDetailFailEvent;
import com.gm.dsa.core.sdk.event.TurboFailEvent;
import com.gm.dsa.core.sdk.event.TurboSuccessEvent;
import com.gm.dsa.rest.sdk.callbacks.BaseResponse;
import com.gm.dsa.rest.sdk.enums.ModelRequestType;
import com.gm.dsa.rest.sdk.errors.RemoteAPIServiceException;
import com.gm.dsa.rest.sdk.response.ModelDetailResponse;

/**
 * Runs the MODEL_DETAIL request.
 */
public class ModelDetailTask extends RestRequest {

    public ModelDetailTask(TurboCallbacks requestManager) {
        super(requestManager, ModelRequestType.MODEL_DETAIL);
    }

    @Override
    public TurboSuccessEvent createSuccessEvent(BaseResponse response) {
        // The cast throws ClassCastException if the response is not a ModelDetailResponse.
        return new ModelDetailSuccessEvent((ModelDetailResponse) response);
    }

    @Override
    public TurboFailEvent createFailEvent(RemoteAPIServiceException error) {
        return new ModelDetailFailEvent(error);
    }
}
