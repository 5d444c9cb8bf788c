/*
 * Wraps a list of Dimension rows, each with a title, image name, code, raw value and unit, and
 * metric and US unit-value pairs, all held as strings.
 */
package com.gm.dsa.rest.sdk.response;

import com.gm.dsa.rest.sdk.callbacks.BaseResponse;

import java.util.List;

public class DimensionsResponse implements BaseResponse {

    public List<Dimension> data;

    public static class Dimension {

        public String Title;
        public String ImageName;
        public String Code;
        public String value;
        public String MetricUnit;
        public String MetricValue;
        public String metricValueString;
        public String unit;
        public String USUnit;
        public String USValue;
    }
}
