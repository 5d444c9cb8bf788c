/*
 * Request body whose gcin goes to JSON as an array. Callers read and write it through single-value
 * accessors.
 */
package com.gm.dsa.rest.sdk.request;

import com.google.gson.annotations.SerializedName;

/**
 * request object for fetching CustomerJacket info for a given gcin
 *
 */
public class CustomerJacketRequestBody extends BaseRequest {
    @SerializedName("gcin")
    public String[] gcin;
    @SerializedName("bac")
    public String bac;
    @SerializedName("requestorId")
    public String requestorId;
    @SerializedName("searchPeriod")
    public String searchPeriod;

    /**
     * Returns the first element, or null when unset. An empty array throws
     * ArrayIndexOutOfBoundsException.
     */
    public String getGcin() {
        return gcin != null ? gcin[0] :null;
    }

    /**
     * Replaces any array with one element, so setGcin("123") serializes as ["123"].
     */
    public void setGcin(String gcin) {
        this.gcin = new String[]{gcin};
    }
}
