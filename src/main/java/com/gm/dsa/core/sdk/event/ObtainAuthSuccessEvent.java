/*
 * Stores an auth key response that arrives as a BaseResponse. Only getFamilyFirstAuthKeyResponse
 * returns it with its concrete type.
 */
package com.gm.dsa.core.sdk.event;

import com.gm.dsa.rest.sdk.callbacks.BaseResponse;
import com.gm.dsa.rest.sdk.response.FamilyFirstAuthKeyResponse;

public class ObtainAuthSuccessEvent extends TurboSuccessEvent {

    public FamilyFirstAuthKeyResponse familyFirstAuthKeyResponse;

    /**
     * The cast throws ClassCastException for any other BaseResponse subtype; a null argument
     * passes through and is stored as null.
     */
    public ObtainAuthSuccessEvent(BaseResponse response) {
        this.familyFirstAuthKeyResponse = (FamilyFirstAuthKeyResponse) response;

    }

    public FamilyFirstAuthKeyResponse getFamilyFirstAuthKeyResponse() {
        return familyFirstAuthKeyResponse;
    }

    @Override
    public BaseResponse getResponse() {
        return familyFirstAuthKeyResponse;
    }
}
