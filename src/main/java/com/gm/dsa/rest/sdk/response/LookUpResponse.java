/*
 * Holds a VIN lookup result in which GetVinsResponse wraps a vehicle. Vehicle and VinDivision
 * describe a vehicle's year, model, body style and division.
 */
package com.gm.dsa.rest.sdk.response;

import com.gm.dsa.rest.sdk.callbacks.BaseResponse;

public class LookUpResponse implements BaseResponse {
    public GetVinsResponse GetVinsResponse;

    public class GetVinsResponse {
        /**
         * Typed Object, so nothing here ties it to the Vehicle class.
         */
        public Object vehicle;
    }

    public static class Vehicle {
        public String vin;
        public String year;
        public VinDivision division;
        public String modelDescription;
        public String bodyStyleDescription;
    }

    public static class VinDivision {
        public String divisionCode;
        public String divisionName;
    }

}
