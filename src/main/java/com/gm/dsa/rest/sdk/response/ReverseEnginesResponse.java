/*
 * Holds a list of engines, each with a name and an array of transmission strings.
 */
package com.gm.dsa.rest.sdk.response;

import com.gm.dsa.rest.sdk.callbacks.BaseResponse;

import java.util.List;

public class ReverseEnginesResponse implements BaseResponse {

    public List<ReverseEngine> data;

    public static class ReverseEngine {
        public String engineName;
        public String[] transmissions;
    }
}
