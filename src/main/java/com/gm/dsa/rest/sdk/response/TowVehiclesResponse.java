/*
 * Holds a list of tow vehicles by trim and transmission, each with a maximum capacity in pounds
 * and a list of engines that carry their own axle ratio and weight limits.
 */
package com.gm.dsa.rest.sdk.response;

import com.gm.dsa.rest.sdk.callbacks.BaseResponse;

import java.util.List;

/**
 * Tow Vehicles Response.
 */

public class TowVehiclesResponse implements BaseResponse {

    public List<TowVehiclesWithCode> data;


    /**
     * Engine is an inner class, unlike TowVehiclesWithCode, so creating one with new needs a
     * TowVehiclesResponse instance.
     */
    public class Engine {

        public String type;
        public String engineRpo;
        public float axleRatio;
        public int maxWeightLbs;
        public float maxWeightKg;
        public String engineInfo;
        public String extraHeaderText;

    }

    public static class TowVehiclesWithCode {

        public String trim;
        public String transmission;
        public int maxTowCapacityLbs;
        public List<Engine> engines;
        public String mmc;
        public String vehicleUrl;
        public String trimTitle;
    }


}
