/*
 * A response that is itself a list of feedback definitions, plus an optional header whose
 * last-modified string starts empty.
 */
package com.gm.dsa.rest.sdk.response.feedback;

import com.gm.dsa.rest.sdk.callbacks.BaseResponse;

import java.io.Serializable;
import java.util.ArrayList;

public class FeedbackConfigResponse extends ArrayList<FeedbackDefinition> implements BaseResponse {

    public Header header; // use if needed. can be null

    public static class Header implements Serializable {
        public String lastModified = "";
    }

}
