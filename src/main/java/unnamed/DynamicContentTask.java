/*
 * Binds the DYNAMIC_CONTENT request type to its events: the TurboTask base sends it through the
 * client and calls these methods to wrap either the response or the service error.
 */
package unnamed;

import com.gm.dsa.core.sdk.event.DynamicContentSuccessEvent;
import com.gm.dsa.core.sdk.event.DynamicContentFailEvent;
import com.gm.dsa.core.sdk.event.TurboFailEvent;
import com.gm.dsa.core.sdk.event.TurboSuccessEvent;
import com.gm.dsa.rest.sdk.callbacks.BaseResponse;
import com.gm.dsa.rest.sdk.enums.TurboRequestType;
import com.gm.dsa.rest.sdk.errors.RemoteAPIServiceException;
import com.gm.dsa.rest.sdk.response.DynamicContentResponse;

/**
 * Runs the DYNAMIC_CONTENT request.
 */
public class DynamicContentTask extends TurboTask {

    public DynamicContentTask(TurboClient client) {
        super(client, TurboRequestType.DYNAMIC_CONTENT);
    }

    @Override
    public TurboSuccessEvent toSuccessEvent(BaseResponse response) {
        // The cast expects a DynamicContentResponse; a different response class throws
        // ClassCastException here.
        return new DynamicContentSuccessEvent((DynamicContentResponse) response);
    }

    @Override
    public TurboFailEvent toFailEvent(RemoteAPIServiceException error) {
        return new DynamicContentFailEvent(error);
    }
}
