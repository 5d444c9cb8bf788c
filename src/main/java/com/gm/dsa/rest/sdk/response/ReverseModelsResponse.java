/*
 * Holds a list of models, each wrapper carrying only a body style string.
 */
package com.gm.dsa.rest.sdk.response;

import com.gm.dsa.rest.sdk.callbacks.BaseResponse;

import java.util.List;

public class ReverseModelsResponse implements BaseResponse {

    public List<ReverseModel> data;

    public static class ReverseModel {
        public String bodyStyle;

    }
}
