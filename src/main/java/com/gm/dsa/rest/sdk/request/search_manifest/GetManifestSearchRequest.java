/*
 * Top-level manifest search body: Gson writes the sender, the data-area block and the
 * customer-detail block under the keys Sender, ExtGetCustomerInformationDataArea and
 * ExtCustomerInformationDetail. Each part is public with a plain getter and setter that assign
 * without checks. equals and hashCode each delegate to the three parts' own methods, so
 * whole-request equality holds when every part is equal or both sides leave it null.
 */
package com.gm.dsa.rest.sdk.request.search_manifest;

import com.google.gson.annotations.SerializedName;

/**
 * Model for Manifest search request
 */
public class GetManifestSearchRequest {
    @SerializedName(value = "Sender")
    public SenderRequest sender;
    @SerializedName(value = "ExtGetCustomerInformationDataArea")
    public ExtGetCustomerInformationDataAreaRequest extGetCustomerInformationDataArea;
    @SerializedName(value = "ExtCustomerInformationDetail")
    public ExtCustomerInformationDetailRequest extCustomerInformationDetail;

    public SenderRequest getSender() {
        return sender;
    }

    public void setSender(final SenderRequest sender) {
        this.sender = sender;
    }

    public ExtGetCustomerInformationDataAreaRequest getExtGetCustomerInformationDataArea() {
        return extGetCustomerInformationDataArea;
    }

    public void setExtGetCustomerInformationDataArea(final ExtGetCustomerInformationDataAreaRequest extGetCustomerInformationDataArea) {
        this.extGetCustomerInformationDataArea = extGetCustomerInformationDataArea;
    }

    public ExtCustomerInformationDetailRequest getExtCustomerInformationDetail() {
        return extCustomerInformationDetail;
    }

    public void setExtCustomerInformationDetail(final ExtCustomerInformationDetailRequest extCustomerInformationDetail) {
        this.extCustomerInformationDetail = extCustomerInformationDetail;
    }

    /**
     * Exact class match required; then each part is compared null-safely, stopping at the first
     * unequal part.
     */
    @Override
    public boolean equals(final Object obj) {
        if (this == obj) return true;

        if (obj == null) return false;

        final Class<?> objClass = obj.getClass();

        if (GetManifestSearchRequest.class != objClass) return false;

        final GetManifestSearchRequest other = (GetManifestSearchRequest) obj;

        if (this.sender == null) {
            if (other.sender != null) return false;
        } else if (!this.sender.equals(other.sender)) return false;

        // Delegates to ExtGetCustomerInformationDataAreaRequest.equals, which compares its start
        // number, flag and token list.
        if (this.extGetCustomerInformationDataArea == null) {
            if (other.extGetCustomerInformationDataArea != null) return false;
        } else if (!this.extGetCustomerInformationDataArea.equals(other.extGetCustomerInformationDataArea))
            return false;

        if (this.extCustomerInformationDetail == null) {
            if (other.extCustomerInformationDetail != null) return false;
        } else if (!this.extCustomerInformationDetail.equals(other.extCustomerInformationDetail)) return false;

        return true;
    }

    /**
     * Same 31-multiplier fold as the nested parts over sender, data area and detail, with null
     * contributing 0; with all three null the result goes 1, then 31, 961 and 29791.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;

        result = prime * result + ((this.sender == null) ? 0 : this.sender.hashCode());
        result = prime * result + ((this.extGetCustomerInformationDataArea == null) ? 0 : this.extGetCustomerInformationDataArea.hashCode());
        result = prime * result + ((this.extCustomerInformationDetail == null) ? 0 : this.extCustomerInformationDetail.hashCode());

        return result;
    }
}
