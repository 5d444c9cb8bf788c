/*
 * Binds the generic specs request to the model-dimensions request type and turns its outcome into
 * model-dimension success or failure events.
 */
package unnamed;

import com.gm.dsa.core.sdk.event.ModelDimensionFailEvent;
import com.gm.dsa.core.sdk.event.ModelDimensionSuccessEvent;
import com.gm.dsa.core.sdk.event.TurboFailEvent;
import com.gm.dsa.core.sdk.event.TurboSuccessEvent;
import com.gm.dsa.rest.sdk.callbacks.BaseResponse;
import com.gm.dsa.rest.sdk.enums.SpecsRequestType;
import com.gm.dsa.rest.sdk.errors.RemoteAPIServiceException;
import com.gm.dsa.rest.sdk.response.ModelDimensionsResponse;

/**
 * Requests model dimension specs from the API.
 */
public class ModelDimensionsTask extends SpecsRequestTask {

    public ModelDimensionsTask(SpecsCallbacks host) {
        // The request type fixed here selects which specs call the superclass makes.
        super(host, SpecsRequestType.MODEL_DIMENSIONS);
    }

    @Override
    public TurboSuccessEvent buildSuccessEvent(BaseResponse response) {
        // The cast assumes the response for this request type is a ModelDimensionsResponse; any
        // other type throws ClassCastException.
        ModelDimensionsResponse dimensionResponse = (ModelDimensionsResponse) response;
        return new ModelDimensionSuccessEvent(dimensionResponse);
    }

    @Override
    public TurboFailEvent buildFailEvent(RemoteAPIServiceException exception) {
        return new ModelDimensionFailEvent(exception);
    }
}
