package com.gm.dsa.rest.sdk;

import com.gm.dsa.rest.sdk.callbacks.TurboCallback;
import com.gm.dsa.rest.sdk.enums.SpecsRequestType;
import com.gm.dsa.rest.sdk.request.BaseRequest;

/**
 * The SpecsSDK defines methods to be exposed from a vehicle brand sdk for any client app to consume.
 * <p>
 * This will enable the client app to get the service call response for a particular specs service call request.
 */
public interface SpecsSDK {

    /**
     * This API provides java sdk interface for all specs service calls.
     *
     * @param serviceType    specs service call type.
     * @param baseRequest    request object
     * @param callback   gives the data for success and failure scenarios.
     */
    void requestServiceCall(SpecsRequestType serviceType, BaseRequest baseRequest, TurboCallback callback);
}
