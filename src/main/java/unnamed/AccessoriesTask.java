/*
 * Binds the shared TurboTask flow to the ACCESSORIES request and turns its result into accessory
 * events. A success response must be an AccessoriesResponse, or the cast throws
 * ClassCastException. Failures pass the exception through unchanged.
 */
package unnamed;

import com.gm.dsa.core.sdk.event.AccessoriesSuccessEvent;
import com.gm.dsa.core.sdk.event.AccessoriesFailEvent;
import com.gm.dsa.core.sdk.event.TurboFailEvent;
import com.gm.dsa.core.sdk.event.TurboSuccessEvent;
import com.gm.dsa.rest.sdk.callbacks.BaseResponse;
import com.gm.dsa.rest.sdk.enums.TurboRequestType;
import com.gm.dsa.rest.sdk.errors.RemoteAPIServiceException;
import com.gm.dsa.rest.sdk.response.AccessoriesResponse;

/**
 * Runs the ACCESSORIES request.
 */
public class AccessoriesTask extends TurboTask {

    public AccessoriesTask(TurboClient client) {
        super(client, TurboRequestType.ACCESSORIES);
    }

    @Override
    public TurboSuccessEvent toSuccessEvent(BaseResponse response) {
        return new AccessoriesSuccessEvent((AccessoriesResponse) response);
    }

    @Override
    public TurboFailEvent toFailEvent(RemoteAPIServiceException error) {
        return new AccessoriesFailEvent(error);
    }
}
