/*
 * Holds a list of towing models, each describing a car line and body style with image links, a
 * trim list and an integer maximum weight. The two has flags are primitives, so they read false
 * when their keys are absent.
 */
package com.gm.dsa.rest.sdk.response;

import com.gm.dsa.rest.sdk.callbacks.BaseResponse;

import java.util.List;

/**
 * Tow Models Response.
 */

public class TowModelsResponse implements BaseResponse {

    public List<TowModel> data;

    public static class TowModel {

        public String carLineCode;
        public String vehicleUrl;
        public String thumbnailUrl;
        public String carLine;
        public String bodyStyle;
        public String modelYear;
        public String division;
        public String bodyStyleCode;
        public List<String> vlstrims;
        public int maxWeight;
        public boolean hasCabBeds;
        public boolean hasDrives;
    }

}
