/*
 * Keeps a FamilyFirstAuthKeyResponse as a TurboSuccessEvent. It is exposed through a typed getter
 * and through the base-typed getResponse.
 */
package com.gm.dsa.core.sdk.event;

import com.gm.dsa.rest.sdk.callbacks.BaseResponse;
import com.gm.dsa.rest.sdk.response.FamilyFirstAuthKeyResponse;

public class FamilyFirstAuthSuccessEvent extends TurboSuccessEvent{

    public FamilyFirstAuthKeyResponse familyFirstAuthKeyResponse;

    public FamilyFirstAuthSuccessEvent(BaseResponse response){
        // The argument must be a FamilyFirstAuthKeyResponse or null; any other BaseResponse throws
        // ClassCastException here.
        familyFirstAuthKeyResponse = (FamilyFirstAuthKeyResponse) response;
    }

    public FamilyFirstAuthKeyResponse getFamilyFirstAuthKeyResponse(){
        return familyFirstAuthKeyResponse;
    }

    @Override
    public BaseResponse getResponse() {
        return familyFirstAuthKeyResponse;
    }
}
