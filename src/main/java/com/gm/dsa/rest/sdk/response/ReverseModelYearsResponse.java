/*
 * Holds a list of model years, each kept as a string inside its own wrapper object.
 */
package com.gm.dsa.rest.sdk.response;

import com.gm.dsa.rest.sdk.callbacks.BaseResponse;

import java.util.List;

public class ReverseModelYearsResponse implements BaseResponse {

    public List<ReverseModelYear> data;

    public static class ReverseModelYear {
        public String modelYear;
    }
}
