/*
 * Carries a PersonMatchResponse. The constructor takes the exact type, but getResponse keeps the
 * BaseResponse return type, so callers must cast or read the public field.
 */
package com.gm.dsa.core.sdk.event;

import com.gm.dsa.rest.sdk.callbacks.BaseResponse;
import com.gm.dsa.rest.sdk.response.PersonMatchResponse;

public class PersonMatchSuccessEvent extends TurboSuccessEvent {

    public PersonMatchResponse personMatchResponse;

    public PersonMatchSuccessEvent(PersonMatchResponse personMatchResponse) {
        this.personMatchResponse = personMatchResponse;
    }

    @Override
    public BaseResponse getResponse() {
        return personMatchResponse;
    }
}
