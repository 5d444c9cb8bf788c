/*
 * Rewards summary for one customer that implements BaseResponse, like CustomerJacketResponse;
 * unlike Member, its JSON keys are lower camel case. Every value, including the point balance and
 * creation time, is kept as the string Gson reads, or null for an absent key, so callers parse
 * numbers and dates themselves. Getters and setters read and write the public fields directly
 * without checks.
 */
package com.gm.dsa.rest.sdk.response.customer_search;

import com.gm.dsa.rest.sdk.callbacks.BaseResponse;

import com.google.gson.annotations.SerializedName;

public class RewardsResponse implements BaseResponse {
    @SerializedName("created")
    public String created;
    @SerializedName("firstName")
    public String firstName;
    @SerializedName("lastName")
    public String lastName;
    @SerializedName("preferredFirstName")
    public String preferredFirstName;
    @SerializedName("currentPointBalance")
    public String currentPointBalance;
    @SerializedName("status")
    public String status;

    /**
     * An empty constructor leaves every field null until Gson or the setters fill it.
     */
    public RewardsResponse() {
    }

    public String getCreated() {
        return created;
    }

    public String getCurrentPointBalance() {
        return currentPointBalance;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getPreferredFirstName() {
        return preferredFirstName;
    }

    public String getStatus() {
        return status;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public void setCurrentPointBalance(String currentPointBalance) {
        this.currentPointBalance = currentPointBalance;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setPreferredFirstName(String preferredFirstName) {
        this.preferredFirstName = preferredFirstName;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
