/*
 * Make, model and year of a vehicle, with the year kept as a string.
 */
package com.gm.dsa.rest.sdk.response.vinaccessory;

import java.io.Serializable;

public class VehicleInfo implements Serializable {
    public String make;
    public String model;
    public String year;
}
