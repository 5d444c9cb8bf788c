/*
 * Holds a RewardsResponse from the customer search package and returns it from getResponse with
 * its concrete type.
 */
package com.gm.dsa.core.sdk.event;

import com.gm.dsa.rest.sdk.response.customer_search.RewardsResponse;

public class RewardsSuccessEvent extends TurboSuccessEvent {

    public RewardsResponse rewardsResponse;

    public RewardsSuccessEvent(RewardsResponse rewardsResponse) {
        this.rewardsResponse = rewardsResponse;
    }

    @Override
    public RewardsResponse getResponse() {
        return rewardsResponse;
    }
}
