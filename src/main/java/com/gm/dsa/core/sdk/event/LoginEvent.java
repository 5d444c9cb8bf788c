/*
 * Holds the AccessTokenResponse of a login. It is a plain class, not a TurboSuccessEvent.
 */
package com.gm.dsa.core.sdk.event;

import com.gm.dsa.rest.sdk.response.AccessTokenResponse;

public class LoginEvent {
    public AccessTokenResponse accessTokenResponse;

    public LoginEvent(AccessTokenResponse accessTokenResponse) {
        this.accessTokenResponse = accessTokenResponse;
    }

}
