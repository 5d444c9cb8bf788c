package com.gm.dsa.rest.sdk.response.customer_search;

import java.io.Serializable;

import unnamed.JsonKey;

/**
 * Member record from a customer search. Every field is a String, including Points.
 */
public class Member implements Serializable {

    /**
     * Has no getter or setter, unlike the other fields. Access it through the public field.
     */
    @JsonKey("Created")
    public String created;
    @JsonKey("Status")
    public String status;
    /**
     * Kept as text, so callers must parse it before doing arithmetic.
     */
    @JsonKey("Points")
    public String points;
    @JsonKey("PrefFirstName")
    public String prefFirstName;
    @JsonKey("PrimaryContactFirstName")
    public String primaryContactFirstName;
    @JsonKey("PrimaryContactLastName")
    public String primaryContactLastName;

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
