/*
 * Holds the parsed reply of a customer jacket request, filled by Gson through the SerializedName
 * keys. Callers read the leads with getSalesLeadList, which hides a missing data area or list
 * behind an empty list. They call isNoMatch to tell a reply with no matching customer apart from
 * one that carries leads.
 */
package com.gm.dsa.rest.sdk.response.customer_jacket;

import com.gm.dsa.rest.sdk.callbacks.BaseResponse;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * Response of the customer jacket call. Field names follow the JSON keys given in each SerializedName,
 * including their mixed capitalisation.
 */
public class CustomerJacketResponse implements BaseResponse {
    @SerializedName("versionID")
    public String versionID;
    @SerializedName("systemEnvironmentCode")
    public String systemEnvironmentCode;
    @SerializedName("languageCode")
    public String languageCode;
    @SerializedName("releaseID")
    public String releaseID;
    @SerializedName("StatusCode")
    public int statusCode;
    @SerializedName("StatusString")
    public String statusString;
    @SerializedName("TransactionCodesEnum")
    public String transactionCodesEnum;
    @SerializedName("RespondSalesLeadDataArea")
    public RespondSalesLeadDataArea respondSalesLeadDataArea;
    @SerializedName("Messages")
    public List<String> messages;
    /**
     * Being transient, Gson neither reads nor writes this field; it is only the constant that
     * isNoMatch compares against.
     */
    public final transient String NO_MATCH = "NO_MATCH";


    /**
     * Returns the parsed list itself when both levels exist, otherwise a new empty ArrayList, so
     * callers can iterate without null checks.
     */
    public List<SalesLead> getSalesLeadList() {
        if (respondSalesLeadDataArea != null && respondSalesLeadDataArea.salesLeadList != null) {
            return respondSalesLeadDataArea.salesLeadList;
        }
        return new ArrayList<>();
    }

    public boolean isNoMatch() {
        // The comparison ignores case, so "no_match" also counts, and a null code gives false.
        return transactionCodesEnum != null && transactionCodesEnum.equalsIgnoreCase(NO_MATCH);
    }

    public class RespondSalesLeadDataArea implements Serializable {
        @SerializedName("SalesLead")
        public List<SalesLead> salesLeadList;
    }
}
