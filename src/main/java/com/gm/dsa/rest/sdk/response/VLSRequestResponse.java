/*
 * Holds a data block with a request string and headers that carry only an Action; both nested
 * types are static.
 */
package com.gm.dsa.rest.sdk.response;

import com.gm.dsa.rest.sdk.callbacks.BaseResponse;

/**
 * VLS Request Response
 *
 */
public class VLSRequestResponse implements BaseResponse {


    public Data data;

    public static class Data {
        public Headers headers;
        public String request;
    }

    public static class Headers {
        public String Action;

    }
}
