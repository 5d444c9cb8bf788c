/*
 * Wrapper object held by MemberQueryOutput whose only content is the ListOfMember object. It has a
 * no-argument constructor and a plain getter and setter for that field.
 */
package com.gm.dsa.rest.sdk.response.customer_search;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class GMPowerDriveMobileMemberQuery implements Serializable {

    @SerializedName("ListOfMember")
    public ListOfMember listOfMember;

    public GMPowerDriveMobileMemberQuery() {
    }

    public ListOfMember getListOfMember() {
        return listOfMember;
    }

    public void setListOfMember(ListOfMember listOfMember) {
        this.listOfMember = listOfMember;
    }

}
