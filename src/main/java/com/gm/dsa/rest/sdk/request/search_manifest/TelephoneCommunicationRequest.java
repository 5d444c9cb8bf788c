/*
 * Carries one telephone entry of a search-manifest request: the complete number, the extension and
 * a use code, each tied by SerializedName to a capitalized JSON key.
 */
package com.gm.dsa.rest.sdk.request.search_manifest;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * Implements Serializable but defines no equals or hashCode, so instances compare by identity.
 */
public class TelephoneCommunicationRequest implements Serializable {

    @SerializedName(value = "CompleteNumber")
    public String completeNumber;

    @SerializedName(value = "ExtensionNumber")
    public String extensionNumber;

    @SerializedName(value = "UseCode")
    public String useCode;

    public String getCompleteNumber() {
        return completeNumber;
    }

    public String getExtensionNumber() {
        return extensionNumber;
    }

    public String getUseCode() {
        return useCode;
    }

    public void setCompleteNumber(String completeNumber) {
        this.completeNumber = completeNumber;
    }

    public void setExtensionNumber(String extensionNumber) {
        this.extensionNumber = extensionNumber;
    }

    public void setUseCode(String useCode) {
        this.useCode = useCode;
    }
}
