package com.gm.dsa.rest.sdk;

import com.gm.dsa.rest.sdk.callbacks.AuthCallback;
import com.gm.dsa.rest.sdk.request.AuthRequest;

/**
 * The AuthSDK defines methods to be exposed from a vehicle brand sdk for any client app to consume.
 * <p>
 * This will enable the client app to get the service call response for a particular account service call request.
 */
public interface AuthSDK {

    /**
     * This API provides java sdk interface for request access token.
     *
     * @param authRequest credentials.
     * @param callback    gives the data for success and failure scenarios.
     */
    void requestInitialAuthentication(AuthRequest authRequest, AuthCallback callback);
}
