/*
 * Header of a sales lead with the prospect, the lead source code and the creation time, the last
 * kept as the unparsed JSON string. SalesLead reads the last two.
 */
package com.gm.dsa.rest.sdk.response.customer_jacket;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class SalesLeadHeader implements Serializable {
    @SerializedName("CustomerProspect")
    public CustomerProspect customerProspect;

    @SerializedName("LeadSourceCode")
    public LeadSourceCode leadSourceCode;
    @SerializedName("LeadCreationDateTime")
    public String leadCreationDateTime;


    public LeadSourceCode getLeadSourceCode() {
        return leadSourceCode;
    }
}
