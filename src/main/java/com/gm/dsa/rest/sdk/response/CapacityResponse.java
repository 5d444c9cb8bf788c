/*
 * Wraps a list of Capacity rows, each with a type, title, raw value, unit, localized text and
 * restriction.
 */
package com.gm.dsa.rest.sdk.response;

import com.gm.dsa.rest.sdk.callbacks.BaseResponse;

import java.util.List;

public class CapacityResponse implements BaseResponse {

    public List<Capacity> data;

    public static class Capacity {

        public String Type;
        public String Title;
        public String value;
        public String MetricUnit;
        /**
         * MetricValue is the only float field; the US values and metricValueString stay strings.
         */
        public float MetricValue;
        public String metricValueString;
        public String unit;
        public String localizedTitle;
        public String localizedValue;
        public String USUnit;
        public String USValue;
        public String Restriction;
    }
}
