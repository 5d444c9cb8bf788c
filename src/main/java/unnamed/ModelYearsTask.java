/*
 * Pairs the MODEL_YEARS request type with the events for its outcome. The two overrides are the
 * only behavior here: one wraps a model year response in a ModelYearSuccessEvent, the other wraps
 * a RemoteAPIServiceException in a ModelYearFailEvent. Everything else, including the request
 * manager passed to the constructor, is handled by RestRequest.
 */
package unnamed;

import com.gm.dsa.core.sdk.event.ModelYearFailEvent;
import com.gm.dsa.core.sdk.event.ModelYearSuccessEvent;
import com.gm.dsa.core.sdk.event.TurboFailEvent;
import com.gm.dsa.core.sdk.event.TurboSuccessEvent;
import com.gm.dsa.rest.sdk.callbacks.BaseResponse;
import com.gm.dsa.rest.sdk.enums.ModelRequestType;
import com.gm.dsa.rest.sdk.errors.RemoteAPIServiceException;
import com.gm.dsa.rest.sdk.response.ModelYearResponse;

/**
 * Binds the model years request type to its own success and fail events.
 */
public class ModelYearsTask extends RestRequest {

    @Override
    public TurboSuccessEvent createSuccessEvent(BaseResponse baseResponse) {
        // The cast assumes a ModelYearResponse; any other response type throws ClassCastException.
        return new ModelYearSuccessEvent((ModelYearResponse) baseResponse);
    }

    /**
     * Unlike the other tasks, the constructor follows createSuccessEvent here; member order has no
     * effect on behavior.
     */
    public ModelYearsTask(TurboCallbacks requestManager) {
        super(requestManager, ModelRequestType.MODEL_YEARS);
    }

    @Override
    public TurboFailEvent createFailEvent(RemoteAPIServiceException remoteAPIServiceException) {
        // The error is passed through unchanged.
        return new ModelYearFailEvent(remoteAPIServiceException);
    }
}
