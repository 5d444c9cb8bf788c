package com.gm.dsa.rest.sdk.response.customer_search;

import java.io.Serializable;

import unnamed.JsonKey;

/**
 * Member query output. Response code and message come back as strings alongside the identifiers.
 */
public class MemberQueryOutput implements Serializable {

    @JsonKey("RespCode")
    public String respCode;
    @JsonKey("SurrogateId")
    public String surrogateId;
    /**
     * Although the name is plural, this holds a single wrapper object, not a list.
     */
    @JsonKey("ListOfGMPowerDriveMobileMemberQuery")
    public GMPowerDriveMobileMemberQuery gmPowerDriveMobileMemberQueries;
    @JsonKey("CovisintId")
    public String covisintId;
    @JsonKey("RespMessage")
    public String respMessage;
    @JsonKey("GCIN")
    public String gcin;
    @JsonKey("MemberNumber")
    public String memberNumber;

    public GMPowerDriveMobileMemberQuery getGmPowerDriveMobileMemberQueries() {
        return gmPowerDriveMobileMemberQueries;
    }

    public void setGmPowerDriveMobileMemberQueries(GMPowerDriveMobileMemberQuery gmPowerDriveMobileMemberQueries) {
        this.gmPowerDriveMobileMemberQueries = gmPowerDriveMobileMemberQueries;
    }

}
