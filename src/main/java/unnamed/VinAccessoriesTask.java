/*
 * Adapts the Turbo request task to the VIN_ACCESSORIES request by fixing its type and mapping the
 * outcome to the accessories success or failure event.
 */
package unnamed;

import com.gm.dsa.core.sdk.event.VinAccessoriesSuccessEvent;
import com.gm.dsa.core.sdk.event.VinAccessoriesFailEvent;
import com.gm.dsa.core.sdk.event.TurboFailEvent;
import com.gm.dsa.core.sdk.event.TurboSuccessEvent;
import com.gm.dsa.rest.sdk.callbacks.BaseResponse;
import com.gm.dsa.rest.sdk.enums.TurboRequestType;
import com.gm.dsa.rest.sdk.errors.RemoteAPIServiceException;
import com.gm.dsa.rest.sdk.response.vinaccessory.VinAccessoriesResponse;

/**
 * Runs the VIN_ACCESSORIES request.
 */
public class VinAccessoriesTask extends TurboTask {

    public VinAccessoriesTask(TurboClient client) {
        super(client, TurboRequestType.VIN_ACCESSORIES);
    }

    @Override
    public TurboSuccessEvent toSuccessEvent(BaseResponse response) {
        // The cast assumes the response is a VinAccessoriesResponse; any other BaseResponse throws
        // ClassCastException.
        return new VinAccessoriesSuccessEvent((VinAccessoriesResponse) response);
    }

    @Override
    public TurboFailEvent toFailEvent(RemoteAPIServiceException error) {
        // The remote error is passed on unchanged inside the accessories failure event.
        return new VinAccessoriesFailEvent(error);
    }
}
