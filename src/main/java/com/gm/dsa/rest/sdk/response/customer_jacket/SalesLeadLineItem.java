/*
 * Line item of a sales lead detail. Gson fills its list of vehicle line items, and each one pairs
 * a vehicle with a dealer party whose management system identifier is an ID. SalesLeadDetailEntry
 * reads only the first element's vehicle.
 */
package com.gm.dsa.rest.sdk.response.customer_jacket;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class SalesLeadLineItem implements Serializable {

    @SerializedName(value = "SalesLeadVehicleLineItem")
    public List<SalesLeadVehicleLineItem> salesLeadVehicleLineItemList;

    public class SalesLeadVehicleLineItem implements Serializable {
        @SerializedName("SalesLeadVehicle")
        public SalesLeadVehicle salesLeadVehicle;
        @SerializedName("LeadDealerParty")
        public LeadDealerParty leadDealerParty;

    }

    public class LeadDealerParty implements Serializable {
        @SerializedName("DealerManagementSystemID")
        public ID dealerManagementSystemID;

    }
}
