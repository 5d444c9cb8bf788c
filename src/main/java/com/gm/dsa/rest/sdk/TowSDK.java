package com.gm.dsa.rest.sdk;

import com.gm.dsa.rest.sdk.callbacks.TurboCallback;
import com.gm.dsa.rest.sdk.enums.TowRequestType;
import com.gm.dsa.rest.sdk.request.BaseRequest;

/**
 * The TowSDK defines methods to be exposed from a vehicle brand sdk for any client app to consume.
 * <p>
 * This will enable the client app to get the service call response for a particular tow service call request.
 */
public interface TowSDK {

    /**
     * This API provides java sdk interface for all tow service calls.
     *
     * @param serviceType  tow service call type.
     * @param baseRequest  tow service call request.
     * @param callback     gives the data for success and failure scenarios.
     */
    void requestServiceCall(TowRequestType serviceType, BaseRequest baseRequest, TurboCallback callback);
}
