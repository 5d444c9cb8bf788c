/*
 * Output of a member query: a response code and message, several customer identifiers, and the
 * nested member query wrapper, each held as the raw JSON string or object. Only the wrapper has
 * accessors, and the other fields are read directly. Members are reached through the wrapper's
 * getListOfMember.
 */
package com.gm.dsa.rest.sdk.response.customer_search;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class MemberQueryOutput implements Serializable {

    @SerializedName("RespCode")
    public String respCode;
    @SerializedName("SurrogateId")
    public String surrogateId;
    @SerializedName("ListOfGMPowerDriveMobileMemberQuery")
    public GMPowerDriveMobileMemberQuery gmPowerDriveMobileMemberQueries;
    @SerializedName("CovisintId")
    public String covisintId;
    @SerializedName("RespMessage")
    public String respMessage;
    @SerializedName("GCIN")
    public String gcin;
    @SerializedName("MemberNumber")
    public String memberNumber;

    public GMPowerDriveMobileMemberQuery getGmPowerDriveMobileMemberQueries() {
        return gmPowerDriveMobileMemberQueries;
    }

    public void setGmPowerDriveMobileMemberQueries(GMPowerDriveMobileMemberQuery gmPowerDriveMobileMemberQueries) {
        this.gmPowerDriveMobileMemberQueries = gmPowerDriveMobileMemberQueries;
    }

}
