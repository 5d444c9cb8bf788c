package com.gm.dsa.rest.sdk;

import com.gm.dsa.rest.sdk.callbacks.TurboCallback;
import com.gm.dsa.rest.sdk.enums.ImageRequestType;
import com.gm.dsa.rest.sdk.request.BaseRequest;

/**
 * The ImageSDK defines methods to be exposed from a vehicle brand sdk for any client app to consume.
 * <p>
 *
 * This will enable the client app to get the service call response for a particular image service call request.
 */
public interface ImageSDK {

    /**
     * This API provides java sdk interface for all image service calls.
     *
     * @param serviceType    image service call type.
     * @param baseRequest request object
     * @param callback   gives the data for success and failure scenarios.
     */
    void requestServiceCall(ImageRequestType serviceType, BaseRequest baseRequest, TurboCallback callback);
}
