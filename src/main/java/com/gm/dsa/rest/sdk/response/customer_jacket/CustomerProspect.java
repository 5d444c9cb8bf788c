/*
 * Gson maps a header's CustomerProspect object to a chain of nested people ending in an ID,
 * reached as prospectParty.iD.iD, where any step may be null.
 */
package com.gm.dsa.rest.sdk.response.customer_jacket;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class CustomerProspect implements Serializable {


    @SerializedName("ProspectParty")
    public ProspectParty prospectParty;

    public class ProspectParty implements Serializable {
        @SerializedName("SpecifiedPerson")
        public SpecifiedPerson iD;
    }

    public class SpecifiedPerson implements Serializable {

        @SerializedName("ID")
        public ID iD;
    }

}
