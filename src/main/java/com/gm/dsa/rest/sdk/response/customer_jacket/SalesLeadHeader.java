package com.gm.dsa.rest.sdk.response.customer_jacket;

import java.io.Serializable;

import unnamed.JsonKey;

/**
 * Header of a sales lead, holding the prospect, the lead source and the creation time.
 */
public class SalesLeadHeader implements Serializable {
    @JsonKey("CustomerProspect")
    public CustomerProspect customerProspect;

    @JsonKey("LeadSourceCode")
    public LeadSourceCode leadSourceCode;
    @JsonKey("LeadCreationDateTime")
    public String leadCreationDateTime;


    public LeadSourceCode getLeadSourceCode() {
        return leadSourceCode;
    }
}
