/*
 * Binds the delivery-types request kind to its events. The TurboTask base is built with
 * TurboRequestType.DELIVERY_TYPES, and the two overrides turn a response or a
 * RemoteAPIServiceException into the matching success or fail event.
 */
package unnamed;

import com.gm.dsa.core.sdk.event.DeliveryTypeFailEvent;
import com.gm.dsa.core.sdk.event.DeliveryTypeSuccessEvent;
import com.gm.dsa.core.sdk.event.TurboFailEvent;
import com.gm.dsa.core.sdk.event.TurboSuccessEvent;
import com.gm.dsa.rest.sdk.callbacks.BaseResponse;
import com.gm.dsa.rest.sdk.enums.TurboRequestType;
import com.gm.dsa.rest.sdk.errors.RemoteAPIServiceException;
import com.gm.dsa.rest.sdk.response.DeliveryTypeResponse;

public class DeliveryTypeHandler extends TurboTask {
    public DeliveryTypeHandler(TurboClient client) {
        super(client, TurboRequestType.DELIVERY_TYPES);
    }

    @Override
    public TurboSuccessEvent toSuccessEvent(BaseResponse response) {
        // The cast throws ClassCastException if the base passes in any response that is not a
        // DeliveryTypeResponse.
        DeliveryTypeResponse deliveryTypesResponse = (DeliveryTypeResponse) response;
        return new DeliveryTypeSuccessEvent(deliveryTypesResponse);
    }

    @Override
    public TurboFailEvent toFailEvent(RemoteAPIServiceException exception) {
        return new DeliveryTypeFailEvent(exception);
    }
}
