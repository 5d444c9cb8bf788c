/*
 * Binds the CUSTOMER_JACKET request type to its two events: the TurboTask base sends the request
 * through the client and calls one of the methods here to wrap the answer.
 */
package unnamed;

import com.gm.dsa.core.sdk.event.CustomerJacketSuccessEvent;
import com.gm.dsa.core.sdk.event.CustomerJacketFailEvent;
import com.gm.dsa.core.sdk.event.TurboFailEvent;
import com.gm.dsa.core.sdk.event.TurboSuccessEvent;
import com.gm.dsa.rest.sdk.callbacks.BaseResponse;
import com.gm.dsa.rest.sdk.enums.TurboRequestType;
import com.gm.dsa.rest.sdk.errors.RemoteAPIServiceException;
import com.gm.dsa.rest.sdk.response.customer_jacket.CustomerJacketResponse;

/**
 * Runs the CUSTOMER_JACKET request.
 */
public class CustomerJacketTask extends TurboTask {

    public CustomerJacketTask(TurboClient client) {
        super(client, TurboRequestType.CUSTOMER_JACKET);
    }

    @Override
    public TurboSuccessEvent toSuccessEvent(BaseResponse response) {
        // The cast expects a CustomerJacketResponse for this request type; any other response
        // class throws ClassCastException here.
        return new CustomerJacketSuccessEvent((CustomerJacketResponse) response);
    }

    @Override
    public TurboFailEvent toFailEvent(RemoteAPIServiceException error) {
        return new CustomerJacketFailEvent(error);
    }
}
