/*
 * Represents one member record from a customer search. Its creation time, status, points and names
 * are all kept as the raw JSON strings, and points is not parsed as a number. The fields are
 * public and also reached through getters and setters that read and write them directly with no
 * checks. created has no accessor and is read only through the field.
 */
package com.gm.dsa.rest.sdk.response.customer_search;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class Member implements Serializable {

    @SerializedName("Created")
    public String created;
    @SerializedName("Status")
    public String status;
    @SerializedName("Points")
    public String points;
    @SerializedName("PrefFirstName")
    public String prefFirstName;
    @SerializedName("PrimaryContactFirstName")
    public String primaryContactFirstName;
    @SerializedName("PrimaryContactLastName")
    public String primaryContactLastName;

    /**
     * An empty constructor, so Gson or a caller can build the object first and fill its fields
     * afterwards.
     */
    public Member() {
    }

    public String getPoints() {
        return points;
    }

    public String getPrefFirstName() {
        return prefFirstName;
    }

    public String getPrimaryContactFirstName() {
        return primaryContactFirstName;
    }

    public String getPrimaryContactLastName() {
        return primaryContactLastName;
    }

    public String getStatus() {
        return status;
    }

    public void setPoints(String points) {
        this.points = points;
    }

    public void setPrefFirstName(String prefFirstName) {
        this.prefFirstName = prefFirstName;
    }

    public void setPrimaryContactFirstName(String primaryContactFirstName) {
        this.primaryContactFirstName = primaryContactFirstName;
    }

    public void setPrimaryContactLastName(String primaryContactLastName) {
        this.primaryContactLastName = primaryContactLastName;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
