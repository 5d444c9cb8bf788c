/*
 * Issues a specifications request of the model-specifications type through the inherited request
 * machinery and maps its result to events. A success wraps the response, cast to
 * ModelSpecificationsResponse, and a failure wraps the service exception.
 */
package unnamed;

import com.gm.dsa.core.sdk.event.ModelSpecificationFailEvent;
import com.gm.dsa.core.sdk.event.ModelSpecificationSuccessEvent;
import com.gm.dsa.core.sdk.event.TurboFailEvent;
import com.gm.dsa.core.sdk.event.TurboSuccessEvent;
import com.gm.dsa.rest.sdk.callbacks.BaseResponse;
import com.gm.dsa.rest.sdk.enums.SpecsRequestType;
import com.gm.dsa.rest.sdk.errors.RemoteAPIServiceException;
import com.gm.dsa.rest.sdk.response.ModelSpecificationsResponse;

public class ModelSpecificationsTask extends SpecsRequestTask {

    public ModelSpecificationsTask(SpecsCallbacks callbacks) {
        super(callbacks, SpecsRequestType.MODEL_SPECIFICATIONS);
    }

    @Override
    public TurboSuccessEvent buildSuccessEvent(BaseResponse response) {
        // The cast throws ClassCastException if a different response type arrives for this
        // request.
        return new ModelSpecificationSuccessEvent((ModelSpecificationsResponse) response);

    }

    @Override
    public TurboFailEvent buildFailEvent(RemoteAPIServiceException specsServiceException) {
        return new ModelSpecificationFailEvent(specsServiceException);
    }
}
