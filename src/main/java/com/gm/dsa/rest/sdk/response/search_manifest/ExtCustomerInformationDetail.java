/*
 * Holds one customer's details read from JSON by Gson: name parts and customer type as strings, a
 * postal address, telephone and URI contact data, PII source entries and the dealer manifests tied
 * to the customer. Fields are public and bound to capitalised JSON keys through @SerializedName,
 * and each getter or setter reads or writes one field directly.
 */
package com.gm.dsa.rest.sdk.response.search_manifest;

import com.gm.dsa.rest.sdk.response.StickyHeaderObject;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class ExtCustomerInformationDetail implements Serializable, StickyHeaderObject {


    /**
     * Version stamp for Java serialization; changing it breaks reading of instances serialized
     * before.
     */
    public static final long serialVersionUID = 5827914272779534676L;
    
    /**
     * The string fields start empty, so a key missing from the JSON reads back as an empty string;
     * an explicit JSON null still overwrites the default with null.
     */
    @SerializedName("CustomerTypeCode")
    public String mCustomerTypeCode = "";
    
    @SerializedName("CompanyName")
    public String mCompanyName = "";
    
    @SerializedName("Salutation")
    public String mSalutation = "";
    
    @SerializedName("GivenName")
    public String mGivenName = "";
    
    @SerializedName("MiddleName")
    public String mMiddleName = "";
    
    @SerializedName("FamilyName")
    public String mFamilyName = "";
    
    @SerializedName("NameSuffix")
    public String mNameSuffix = "";
    
    /**
     * Object and array fields have no default and stay null when their keys are absent, unlike the
     * strings above.
     */
    @SerializedName("PostalAddress")
    public PostalAddress mPostalAddress;
    
    @SerializedName("TelephoneCommunication")
    public TelephoneCommunication[] mTelephoneCommunications;
    
    @SerializedName("URICommunication")
    public URICommunication mURICommunication;
    
    @SerializedName("CustomerPIISource")
    public CustomerPIISource[] mCustomerPIISources;
    
    /**
     * Each nested manifest converts its own dates when read; this class passes the array through
     * unchanged.
     */
    @SerializedName("DealerManifest")
    public DealerManifest[] mDealerManifests;

    public String getCompanyName() {
        return mCompanyName;
    }

    /**
     * Getters return the stored arrays and objects themselves, so edits by the caller change this
     * record.
     */
    public CustomerPIISource[] getCustomerPIISources() {
        return mCustomerPIISources;
    }

    public String getCustomerTypeCode() {
        return mCustomerTypeCode;
    }

    public DealerManifest[] getDealerManifests() {
        return mDealerManifests;
    }

    public String getFamilyName() {
        return mFamilyName;
    }

    public String getGivenName() {
        return mGivenName;
    }

    public String getMiddleName() {
        return mMiddleName;
    }

    public String getNameSuffix() {
        return mNameSuffix;
    }

    public PostalAddress getPostalAddress() {
        return mPostalAddress;
    }

    public String getSalutation() {
        return mSalutation;
    }

    public TelephoneCommunication[] getTelephoneCommunications() {
        return mTelephoneCommunications;
    }

    public URICommunication getURICommunication() {
        return mURICommunication;
    }

    /**
     * Setters accept null, which replaces the empty default the string fields start with.
     */
    public void setCompanyName(String companyName) {
        this.mCompanyName = companyName;
    }

    public void setCustomerPIISources(CustomerPIISource[] customerPIISources) {
        this.mCustomerPIISources = customerPIISources;
    }

    public void setCustomerTypeCode(String customerTypeCode) {
        this.mCustomerTypeCode = customerTypeCode;
    }

    public void setDealerManifests(DealerManifest[] dealerManifests) {
        this.mDealerManifests = dealerManifests;
    }

    public void setFamilyName(String familyName) {
        this.mFamilyName = familyName;
    }

    public void setGivenName(String givenName) {
        this.mGivenName = givenName;
    }

    public void setMiddleName(String middleName) {
        this.mMiddleName = middleName;
    }

    public void setNameSuffix(String nameSuffix) {
        this.mNameSuffix = nameSuffix;
    }

    public void setPostalAddress(PostalAddress postalAddress) {
        this.mPostalAddress = postalAddress;
    }

    public void setSalutation(String salutation) {
        this.mSalutation = salutation;
    }

    public void setTelephoneCommunications(TelephoneCommunication[] telephoneCommunications) {
        this.mTelephoneCommunications = telephoneCommunications;
    }

    public void setURICommunication(URICommunication URICommunication) {
        this.mURICommunication = URICommunication;
    }
}
