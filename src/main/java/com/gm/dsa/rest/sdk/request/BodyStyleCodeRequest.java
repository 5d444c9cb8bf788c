/*
 * Names a vehicle by division, year and body style title, plus a mutable cookie. The three
 * identifying fields are final and set only by a constructor. They are written under the JSON keys
 * division, year and bodyStyleTitle.
 */
package com.gm.dsa.rest.sdk.request;

import com.gm.dsa.rest.sdk.response.Vehicle;

import com.google.gson.annotations.SerializedName;

public class BodyStyleCodeRequest extends BaseRequest {
    public String cookie;
    @SerializedName("division")
    public final String division;
    @SerializedName("year")
    public final String year;
    @SerializedName("bodyStyleTitle")
    public final String bodyStyleTitle;

    /**
     * Takes the three values as given, with no checks, so null values are kept.
     */
    public BodyStyleCodeRequest(String division, String year, String bodyStyleTitle) {
        this.division = division;
        this.year = year;
        this.bodyStyleTitle = bodyStyleTitle;
    }

    public String getBodyStyleTitle() {
        return bodyStyleTitle;
    }

    public String getDivision() {
        return division;
    }

    public String getYear() {
        return year;
    }

    /**
     * Copies division, modelYear into year, and bodyStyle into bodyStyleTitle from the vehicle. A
     * null vehicle throws NullPointerException.
     */
    public BodyStyleCodeRequest(Vehicle vehicle) {
        this.division = vehicle.division;
        this.year = vehicle.modelYear;
        this.bodyStyleTitle = vehicle.bodyStyle;
    }
}
