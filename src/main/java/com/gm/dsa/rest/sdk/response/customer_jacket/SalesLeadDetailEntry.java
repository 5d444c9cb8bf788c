/*
 * Represents one detail entry of a sales lead, in which salesLeadList holds a single line item.
 * getSalesLeadVehicle returns the vehicle of the item's first vehicle line item, or null when the
 * item is absent or its list is null or empty.
 */
package com.gm.dsa.rest.sdk.response.customer_jacket;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class SalesLeadDetailEntry implements Serializable {
    @SerializedName("SalesLeadLineItem")
    public SalesLeadLineItem salesLeadList;


    public SalesLeadVehicle getSalesLeadVehicle() {
        if (salesLeadList != null && salesLeadList.salesLeadVehicleLineItemList != null && !salesLeadList.salesLeadVehicleLineItemList.isEmpty()) {
            return salesLeadList.salesLeadVehicleLineItemList.get(0).salesLeadVehicle;
        }
        return null;
    }


}
