/*
 * Holds a GeneralIncentivesResponse as a TurboSuccessEvent. The override narrows getResponse to
 * that type, so callers need no cast.
 */
package com.gm.dsa.core.sdk.event;

import com.gm.dsa.rest.sdk.response.GeneralIncentivesResponse;

public class GeneralIncentivesSuccessEvent extends TurboSuccessEvent {

    public GeneralIncentivesResponse generalIncentivesResponse;

    public GeneralIncentivesSuccessEvent(GeneralIncentivesResponse generalIncentivesResponse){
        this.generalIncentivesResponse = generalIncentivesResponse;
    }

    @Override
    public GeneralIncentivesResponse getResponse() {
        return generalIncentivesResponse;
    }
}
