/*
 * Holds the four sender fields of a search-manifest request, each tied by Gson's SerializedName to
 * a capitalized JSON key such as "AuthorizationID". Callers can use the public fields or the
 * matching getters and setters. equals and hashCode both read all four strings and accept nulls,
 * so two instances with the same values are equal and hash alike.
 */
package com.gm.dsa.rest.sdk.request.search_manifest;

import com.google.gson.annotations.SerializedName;

public class SenderRequest {

    /**
     * Each SerializedName fixes the JSON key Gson reads and writes, so renaming a Java field
     * leaves the wire name unchanged.
     */
    @SerializedName(value = "AuthorizationID")
    public String authorizationID;

    @SerializedName(value = "CreationDateTime")
    public String creationDateTime;

    @SerializedName(value = "CreatorNameCode")
    public String creatorNameCode;

    @SerializedName(value = "DealerNumberID")
    public String dealerNumberID;

    @Override
    public boolean equals(Object o) {

        // Return early if comparing the same instance.
        if (o == this) {
            return true;
        }

        // Return early if obj is null.
        if (o == null) {
            return false;
        }

        // Return early if it's not even the same class.
        if (SenderRequest.class != o.getClass()) {
            return false;
        }

        // The cast cannot fail because the exact-class check has passed, which also means a
        // subclass instance never equals a SenderRequest; each block below treats two nulls as
        // equal and null against non-null as unequal.
        SenderRequest senderRequest = (SenderRequest) o;

        if (authorizationID == null) {
            if (senderRequest.authorizationID != null) {
                return false;
            }
        } else if (!authorizationID.equals(senderRequest.authorizationID)) {
            return false;
        }

        if (creatorNameCode == null) {
            if (senderRequest.creatorNameCode != null) {
                return false;
            }
        } else if (!creatorNameCode.equals(senderRequest.creatorNameCode)) {
            return false;
        }

        if (dealerNumberID == null) {
            if (senderRequest.dealerNumberID != null) {
                return false;
            }
        } else if (!dealerNumberID.equals(senderRequest.dealerNumberID)) {
            return false;
        }

        if (creationDateTime == null) {
            if (senderRequest.creationDateTime != null) {
                return false;
            }
        } else if (!creationDateTime.equals(senderRequest.creationDateTime)) {
            return false;
        }

        // Reached only when every field matched, either both null or equal strings.
        return true;
    }

    public String getAuthorizationID() {
        return authorizationID;
    }

    public String getCreationDateTime() {
        return creationDateTime;
    }

    public String getCreatorNameCode() {
        return creatorNameCode;
    }

    public String getDealerNumberID() {
        return dealerNumberID;
    }

    @Override
    public int hashCode() {
        // Folds the same four fields that equals compares with a multiplier of 31, and a null adds
        // 0. With every field null the result runs 1, 31, 961, 29791, 923521.
        final int prime = 31;
        int result = 1;

        result = prime * result + ((authorizationID == null) ? 0 : authorizationID.hashCode());
        result = prime * result + ((creatorNameCode == null) ? 0 : creatorNameCode.hashCode());
        result = prime * result + ((dealerNumberID == null) ? 0 : dealerNumberID.hashCode());
        result = prime * result + ((creationDateTime == null) ? 0 : creationDateTime.hashCode());

        return result;
    }

    public void setAuthorizationID(String authorizationID) {
        this.authorizationID = authorizationID;
    }

    public void setCreationDateTime(String creationDateTime) {
        this.creationDateTime = creationDateTime;
    }

    public void setCreatorNameCode(String creatorNameCode) {
        this.creatorNameCode = creatorNameCode;
    }

    public void setDealerNumberID(String dealerNumberID) {
        this.dealerNumberID = dealerNumberID;
    }
}
