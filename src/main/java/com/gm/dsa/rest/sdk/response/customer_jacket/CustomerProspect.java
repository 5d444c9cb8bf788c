package com.gm.dsa.rest.sdk.response.customer_jacket;

import java.io.Serializable;

import unnamed.JsonKey;

/**
 * Prospect party wrapper inside a sales lead header.
 */
public class CustomerProspect implements Serializable {


    @JsonKey("ProspectParty")
    public ProspectParty prospectParty;

    /**
     * The field is named iD but holds the SpecifiedPerson, not an ID.
     */
    public class ProspectParty implements Serializable {
        @JsonKey("SpecifiedPerson")
        public SpecifiedPerson iD;
    }

    public class SpecifiedPerson implements Serializable {

        @JsonKey("ID")
        public ID iD;
    }

}
