package com.gm.dsa.rest.sdk;

import com.gm.dsa.rest.sdk.callbacks.TurboCallback;
import com.gm.dsa.rest.sdk.enums.TurboRequestType;
import com.gm.dsa.rest.sdk.request.BaseRequest;

/**
 * The TurboSDK defines methods to be exposed from a vehicle brand sdk for any client app to consume.
 * <p>
 * This will enable the client app to get the service call response for a particular turbo service call request.
 */
public interface TurboSDK {

    /**
     * This API provides java sdk interface for all turbo service calls.
     *
     * @param serviceType    turbo service call type.
     * @param baseRequest    turbo service call request.
     * @param callback       gives the data for success and failure scenarios.
     */
    void requestServiceCall(TurboRequestType serviceType, BaseRequest baseRequest, TurboCallback callback);

}
