/*
 * Wraps a VinAccessoriesResponse as a TurboSuccessEvent subclass. getResponse returns it typed
 * only as BaseResponse, so callers must cast to reach VinAccessoriesResponse members.
 */
package com.gm.dsa.core.sdk.event;

import com.gm.dsa.rest.sdk.callbacks.BaseResponse;
import com.gm.dsa.rest.sdk.response.vinaccessory.VinAccessoriesResponse;

public class VinAccessoriesSuccessEvent extends TurboSuccessEvent {

    public VinAccessoriesResponse vinAccessoriesResponse;

    public VinAccessoriesSuccessEvent(VinAccessoriesResponse vinAccessoriesResponse) {
        this.vinAccessoriesResponse = vinAccessoriesResponse;
    }

    @Override
    public BaseResponse getResponse() {
        return vinAccessoriesResponse;
    }

}
