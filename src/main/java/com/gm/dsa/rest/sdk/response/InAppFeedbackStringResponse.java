package com.gm.dsa.rest.sdk.response;

import com.gm.dsa.rest.sdk.callbacks.BaseResponse;

import java.io.Serializable;
import java.util.HashMap;

/**
 * This POJO is used parse In App Feedback String details
 */
public class InAppFeedbackStringResponse extends HashMap<String, String> implements BaseResponse {

    /**
     * Serializable so the header can be passed along with the map, which already is.
     */
    public static class Header implements Serializable {

        /**
         * Last Modified Date
         */
        public String lastModified = "";

    }

    /**
     * A field on a HashMap subclass; map entries hold the feedback strings, the header is
     * separate.
     */
    public Header header;

}
