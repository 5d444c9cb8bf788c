/*
 * Binds SpecsRequestTask to the MODEL_CAPACITIES request type and turns its results into model
 * capacities success or fail events.
 */
package unnamed;

import com.gm.dsa.core.sdk.event.ModelCapacitiesFailEvent;
import com.gm.dsa.core.sdk.event.ModelCapacitiesSuccessEvent;
import com.gm.dsa.core.sdk.event.TurboFailEvent;
import com.gm.dsa.core.sdk.event.TurboSuccessEvent;
import com.gm.dsa.rest.sdk.callbacks.BaseResponse;
import com.gm.dsa.rest.sdk.enums.SpecsRequestType;
import com.gm.dsa.rest.sdk.errors.RemoteAPIServiceException;
import com.gm.dsa.rest.sdk.response.ModelCapacitiesResponse;

/**
 * A {@code ModelCapacitiesRequestTask} executes a model capacities request.
 */
public class ModelCapacitiesRequestTask extends SpecsRequestTask
{
    public ModelCapacitiesRequestTask(SpecsCallbacks host)
    {
        // The type name also selects the intent extra from which run reads the request.
        super(host, SpecsRequestType.MODEL_CAPACITIES);
    }

    @Override
    public TurboSuccessEvent buildSuccessEvent(BaseResponse response)
    {
        // The cast relies on the SDK returning a ModelCapacitiesResponse for this type; any other
        // response throws ClassCastException here, inside the UI-thread runnable.
        ModelCapacitiesResponse modelCapacitiesResponse = (ModelCapacitiesResponse) response;
        return new ModelCapacitiesSuccessEvent(modelCapacitiesResponse);
    }

    @Override
    public TurboFailEvent buildFailEvent(RemoteAPIServiceException error)
    {
        return new ModelCapacitiesFailEvent(error);
    }
}
