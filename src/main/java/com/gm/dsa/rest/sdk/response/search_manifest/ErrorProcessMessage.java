/*
 * Serializable error report bundling a type, a reason code and an array of error messages, each
 * bound by Gson to its JSON key.
 */
package com.gm.dsa.rest.sdk.response.search_manifest;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class ErrorProcessMessage implements Serializable {

    public static final long serialVersionUID = -3061792777116895197L;
    
    /**
     * Null rather than empty when the JSON omits the key; the getter returns the array itself.
     */
    @SerializedName("ErrorMessage")
    public ErrorMessage[] mErrorMessages;
    
    @SerializedName("ReasonCode")
    public String mReasonCode;
    
    @SerializedName("Type")
    public String mType;

    public ErrorMessage[] getErrorMessages() {
        return mErrorMessages;
    }

    public String getReasonCode() {
        return mReasonCode;
    }

    public String getType() {
        return mType;
    }

    public void setErrorMessages(ErrorMessage[] errorMessages) {
        this.mErrorMessages = errorMessages;
    }

    public void setReasonCode(String reasonCode) {
        this.mReasonCode = reasonCode;
    }

    public void setType(String type) {
        this.mType = type;
    }
}
