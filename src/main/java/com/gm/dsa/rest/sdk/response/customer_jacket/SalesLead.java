/*
 * Represents one sales lead: a header with its creation time and source code, and detail entries
 * that lead on to a vehicle. Each getter walks that tree and returns null at the first missing
 * level instead of throwing. The class also implements StickyHeaderObject.
 */
package com.gm.dsa.rest.sdk.response.customer_jacket;

import com.gm.dsa.rest.sdk.response.StickyHeaderObject;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class SalesLead implements Serializable, StickyHeaderObject {
    @SerializedName("SalesLeadHeader")
    public SalesLeadHeader salesLeadHeader;
    @SerializedName("SalesLeadDetail")
    public List<SalesLeadDetailEntry> salesLeadDetail;

    public String getCreationDate() {
        if (salesLeadHeader != null) {
            return salesLeadHeader.leadCreationDateTime;
        }
        return null;
    }

    public String getLeadSourceValue() {
        if (salesLeadHeader != null && salesLeadHeader.getLeadSourceCode() != null) {
            return salesLeadHeader.getLeadSourceCode().value;
        }
        return null;
    }

    public SalesLeadVehicle getSalesLeadVehicle() {
        if (salesLeadDetail != null && !salesLeadDetail.isEmpty()) {
            // Only the first detail entry is consulted, and any later entries are ignored.
            return salesLeadDetail.get(0).getSalesLeadVehicle();
        }
        return null;
    }
}
