/*
 * Wraps a single requestPayload string returned under a data key.
 */
package com.gm.dsa.rest.sdk.response;

import com.gm.dsa.rest.sdk.callbacks.BaseResponse;

public class VinIncentivesRequestResponse implements BaseResponse {

    public Data data;

    public class Data {
        public String requestPayload;
    }
}
