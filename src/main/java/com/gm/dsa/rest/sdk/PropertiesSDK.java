package com.gm.dsa.rest.sdk;

import com.gm.dsa.rest.sdk.callbacks.TurboCallback;
import com.gm.dsa.rest.sdk.enums.PropertiesRequestType;
import com.gm.dsa.rest.sdk.request.BaseRequest;

/**
 * The PropertiesSDK defines methods to be exposed from a vehicle brand sdk for any client app to consume.
 * <p>
 * This will enable the client app to get the service call response for a particular properties service call request.
 */
public interface PropertiesSDK {

    /**
     * This API provides java sdk interface for all properties service calls.
     *
     * @param serviceType    properties service call type.
     * @param baseRequest   request object
     * @param callback      gives the data for success and failure scenarios.
     */
    void requestServiceCall(PropertiesRequestType serviceType, BaseRequest baseRequest, TurboCallback callback);
}
