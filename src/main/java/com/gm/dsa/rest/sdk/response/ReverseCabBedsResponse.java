/*
 * Holds a list of cab and bed choices, each with a code, a display name, a raw code form and a
 * vehicle URL.
 */
package com.gm.dsa.rest.sdk.response;

import com.gm.dsa.rest.sdk.callbacks.BaseResponse;

import java.util.List;

public class ReverseCabBedsResponse implements BaseResponse {

    public List<ReverseCabBeds> data;

    public static class ReverseCabBeds {
        public String cabBedCode;
        public String cabBedName;
        public String vehicleUrl;
        public String rawCabBedCode;

    }
}
