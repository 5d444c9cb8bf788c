/*
 * Holds a list of transmissions, each with its name and an array of axle strings.
 */
package com.gm.dsa.rest.sdk.response;

import com.gm.dsa.rest.sdk.callbacks.BaseResponse;

import java.util.List;

public class ReverseTransmissionsResponse implements BaseResponse {

    public List<ReverseTransmissions> data;

    public static class ReverseTransmissions {
        public String transmissionName;
        public String[] axles;
    }
}
