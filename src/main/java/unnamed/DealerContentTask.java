/*
 * Binds the DEALER_CONTENT request type to its events: the TurboTask base sends it through the
 * client, and the two methods here wrap the success or the error for subscribers.
 */
package unnamed;

import com.gm.dsa.core.sdk.event.DealerContentSuccessEvent;
import com.gm.dsa.core.sdk.event.DealerContentFailEvent;
import com.gm.dsa.core.sdk.event.TurboFailEvent;
import com.gm.dsa.core.sdk.event.TurboSuccessEvent;
import com.gm.dsa.rest.sdk.callbacks.BaseResponse;
import com.gm.dsa.rest.sdk.enums.TurboRequestType;
import com.gm.dsa.rest.sdk.errors.RemoteAPIServiceException;
import com.gm.dsa.rest.sdk.response.DealerContentResponse;

/**
 * Runs the DEALER_CONTENT request.
 */
public class DealerContentTask extends TurboTask {

    public DealerContentTask(TurboClient client) {
        super(client, TurboRequestType.DEALER_CONTENT);
    }

    @Override
    public TurboSuccessEvent toSuccessEvent(BaseResponse response) {
        // The cast expects a DealerContentResponse; any other class throws ClassCastException.
        return new DealerContentSuccessEvent((DealerContentResponse) response);
    }

    @Override
    public TurboFailEvent toFailEvent(RemoteAPIServiceException error) {
        return new DealerContentFailEvent(error);
    }
}
