package com.gm.dsa.rest.sdk.response.customer_jacket;

import java.io.Serializable;
import java.util.List;

import unnamed.JsonKey;

/**
 * Line item holding the vehicle entries. SalesLeadDetailEntry reads only the first one.
 */
public class SalesLeadLineItem implements Serializable {

    @JsonKey(value = "SalesLeadVehicleLineItem")
    public List<SalesLeadVehicleLineItem> salesLeadVehicleLineItemList;

    /**
     * Pairs a vehicle with the dealer party for the same line item.
     */
    public class SalesLeadVehicleLineItem implements Serializable {
        @JsonKey("SalesLeadVehicle")
        public SalesLeadVehicle salesLeadVehicle;
        @JsonKey("LeadDealerParty")
        public LeadDealerParty leadDealerParty;

    }

    /**
     * Dealer party, identified through its dealer management system ID.
     */
    public class LeadDealerParty implements Serializable {
        @JsonKey("DealerManagementSystemID")
        public ID dealerManagementSystemID;

    }
}
