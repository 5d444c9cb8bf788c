/*
 * Carries a token list, a uniqueIndicator flag and a recordSetStartNumber for the
 * customer-information data area, each with a Gson wire name equal to its Java name; equals and
 * hashCode both use all three fields.
 */
package com.gm.dsa.rest.sdk.request.search_manifest;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ExtGetCustomerInformationDataAreaRequest {
    @SerializedName(value = "token")
    public List<String> token;
    /**
     * Primitives, so an unset instance serializes false and 0 rather than omitting them.
     */
    @SerializedName(value = "uniqueIndicator")
    public boolean uniqueIndicator;
    @SerializedName(value = "recordSetStartNumber")
    public int recordSetStartNumber;

    public List<String> getToken() {
        return token;
    }

    public void setToken(final List<String> token) {
        this.token = token;
    }

    public boolean isUniqueIndicator() {
        return uniqueIndicator;
    }

    public void setUniqueIndicator(final boolean uniqueIndicator) {
        this.uniqueIndicator = uniqueIndicator;
    }

    public int getRecordSetStartNumber() {
        return recordSetStartNumber;
    }

    public void setRecordSetStartNumber(final int recordSetStartNumber) {
        this.recordSetStartNumber = recordSetStartNumber;
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) return true;

        if (obj == null) return false;

        final Class<?> objClass = obj.getClass();

        if (ExtGetCustomerInformationDataAreaRequest.class != objClass) return false;

        final ExtGetCustomerInformationDataAreaRequest other = (ExtGetCustomerInformationDataAreaRequest) obj;

        // Primitive fields are compared with != first, before the list, whose equals compares
        // element by element in order.
        if (this.recordSetStartNumber != other.recordSetStartNumber) return false;

        if (this.uniqueIndicator != other.uniqueIndicator) return false;

        if (this.token == null) {
            if (other.token != null) return false;
        } else if (!this.token.equals(other.token)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;

        result = prime * result + this.recordSetStartNumber;
        // Uses Boolean.hashCode's values, 1231 for true and 1237 for false. Example: start number
        // 0, flag false, token null gives 1, then 31, then 961 + 1237 = 2198, then 31 * 2198 =
        // 68138.
        result = prime * result + (this.uniqueIndicator ? 1231 : 1237);
        result = prime * result + ((this.token == null) ? 0 : this.token.hashCode());

        return result;
    }
}
