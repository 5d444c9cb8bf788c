/*
 * Holds a list of code-and-title pairs declared as the non-static inner class Data.
 */
package com.gm.dsa.rest.sdk.response;

import com.gm.dsa.rest.sdk.callbacks.BaseResponse;

import java.util.List;

public class DeliveryTypeResponse implements BaseResponse {

    public class Data {

        public String code;
        public String title;

    }

    public List<Data> data;

}
