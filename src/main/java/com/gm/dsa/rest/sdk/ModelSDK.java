package com.gm.dsa.rest.sdk;

import com.gm.dsa.rest.sdk.callbacks.TurboCallback;
import com.gm.dsa.rest.sdk.enums.ModelRequestType;
import com.gm.dsa.rest.sdk.request.BaseRequest;

/**
 * The ModelSDK defines methods to be exposed from a vehicle brand sdk for any client app to consume.
 * <p>
 *
 * This will enable the client app to get the service call response for a particular model service call request.
 */
public interface ModelSDK {

    /**
     * This API provides java sdk interface for all model service calls.
     *
     * @param serviceType    model service call type.
     * @param baseRequest request object
     * @param callback   gives the data for success and failure scenarios.
     */
    void requestServiceCall(ModelRequestType serviceType, BaseRequest baseRequest, TurboCallback callback);
}
