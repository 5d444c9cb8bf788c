/*
 * Holds a list of tow capacities, each giving a model year and a division with an integer maximum
 * capacity.
 */
package com.gm.dsa.rest.sdk.response;

import com.gm.dsa.rest.sdk.callbacks.BaseResponse;

import java.util.List;

public class TowCapacitiesResponse implements BaseResponse {

    public List<TowCapacities> data;

    public static class TowCapacities {

        public String modelYear;
        public int maxCapacity;
        public String division;

    }


}
