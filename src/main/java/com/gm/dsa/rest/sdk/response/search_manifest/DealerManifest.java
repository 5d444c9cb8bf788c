/*
 * Holds one dealer manifest record read from JSON by Gson: each public field is bound to a
 * capitalised key through @SerializedName, with nested objects and arrays for parties, media,
 * activities, treatments and contact details. Most getters and setters read and write the fields
 * as they are, but the effective and program expiration dates are stored as raw yyyy-MM-dd strings
 * and reformatted to MM/dd/yyyy by a private helper on every get. The date getters therefore never
 * return null, while the setters store whatever string they receive.
 */
package com.gm.dsa.rest.sdk.response.search_manifest;

import com.gm.dsa.rest.sdk.response.StickyHeaderObject;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import com.google.gson.annotations.SerializedName;

public class DealerManifest implements Serializable, StickyHeaderObject {

    /**
     * Version stamp for Java serialization of this class; changing it makes previously serialized
     * manifests unreadable.
     */
    public static final long serialVersionUID = -5222825154045936575L;

    @SerializedName("ActivityResult")
    public String mActivityResult;
    
    /**
     * Arrays are null, not empty, when the JSON omits the key, and the getters hand them back
     * unchanged.
     */
    @SerializedName("AdditionalDealerManifestAttribute")
    public AdditionalDealerManifestAttribute[] mAdditionalDealerManifestAttributes;
    
    @SerializedName("AdditionalMedia")
    public AdditionalMedia[] mAdditionalMedias;
    
    @SerializedName("DealerParty")
    public DealerParty mDealerParty;
    
    /**
     * Kept in the form received, expected to begin with a yyyy-MM-dd date; only getEffectiveDate
     * converts it.
     */
    @SerializedName("EffectiveDate")
    public String mEffectiveDate;
    
    @SerializedName("ExtSalesActivity")
    public ExtSalesActivity[] mExtSalesActivity;
    
    @SerializedName("ID")
    public String mID;
    
    @SerializedName("ManufacturerCustomerID")
    public String mManufacturerCustomerID;
    
    @SerializedName("MarketingID")
    public String mMarketingID;
    
    @SerializedName("PartyID")
    public String mPartyID;
    
    @SerializedName("ProgramCertificate")
    public ProgramCertificate mProgramCertificate;
    
    /**
     * Same raw yyyy-MM-dd storage as mEffectiveDate; getProgramExpirationDate converts it.
     */
    @SerializedName("ProgramExpirationDate")
    public String mProgramExpirationDate;
    
    @SerializedName("ProgramGuidelines")
    public String mProgramGuidelines;
    
    @SerializedName("ProgramID")
    public String mProgramID;
    
    @SerializedName("ProgramIdDescription")
    public String mProgramIdDescription;
    
    @SerializedName("SalesPersonParty")
    public SalesPersonParty mSalesPersonParty;
    
    @SerializedName("SpecialRemarksDescription")
    public String mSpecialRemarksDescription;
    
    @SerializedName("TargetMarketDescription")
    public String mTargetMarketDescription;
    
    @SerializedName("TelephoneCommunication")
    public TelephoneCommunication[] mTelephoneCommunications;
    
    @SerializedName("Treatment")
    public Treatment[] mTreatment;
    
    @SerializedName("URICommunication")
    public URICommunication mURICommunication;
    
    @SerializedName("Vehicle")
    public Vehicle mVehicle;

    /**
     * Converts a yyyy-MM-dd string to MM/dd/yyyy, so 2019-03-07 becomes 03/07/2019. The parser is
     * lenient and stops after the date, so 2019-13-01 rolls over to 01/01/2020 and text after the
     * day, such as a time, is ignored.
     */
    private String getFormattedDate(String inputDateString){
        // Formatters are made per call, so concurrent getters never share a SimpleDateFormat,
        // which is not thread-safe.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String formattedDate = "";
        // An empty or blank string passes this check and then fails parsing, which also ends in an
        // empty result.
        if (inputDateString == null) {
            return formattedDate;
        }
        try {
            // Throws NullPointerException, not ParseException, when the input is null, so an unset
            // date is returned as an empty string before reaching here.
            Date date = simpleDateFormat.parse(inputDateString);
            SimpleDateFormat simpleDateFormatOutput = new SimpleDateFormat("MM/dd/yyyy");
            formattedDate = simpleDateFormatOutput.format(date);
        } catch (ParseException e) {
            // Only ParseException is caught; the stack trace goes to standard error and
            // formattedDate keeps its empty start value, so an unparseable date reads as empty,
            // never as null.
            e.printStackTrace();
        }

        return formattedDate;
    }

    
    public String getActivityResult() {
        return mActivityResult;
    }

    /**
     * Returns the stored array itself, so edits by the caller change this manifest.
     */
    public AdditionalDealerManifestAttribute[] getAdditionalDealerManifestAttributes() {
        return mAdditionalDealerManifestAttributes;
    }

    public AdditionalMedia[] getAdditionalMedias() {
        return mAdditionalMedias;
    }

    public DealerParty getDealerParty() {
        return mDealerParty;
    }

    /**
     * Returns the reformatted date, not the stored string, so reading and writing use different
     * formats: setEffectiveDate takes yyyy-MM-dd and this returns MM/dd/yyyy or empty.
     */
    public String getEffectiveDate() {
        return getFormattedDate(mEffectiveDate);
    }

    public ExtSalesActivity[] getExtSalesActivity() {
        return mExtSalesActivity;
    }

    public String getID() {
        return mID;
    }

    public String getManufacturerCustomerID() {
        return mManufacturerCustomerID;
    }

    public String getMarketingID() {
        return mMarketingID;
    }

    public String getPartyID() {
        return mPartyID;
    }

    public ProgramCertificate getProgramCertificate() {
        return mProgramCertificate;
    }

    /**
     * Same conversion as getEffectiveDate, applied to the stored expiration date; empty means
     * unset or unparseable.
     */
    public String getProgramExpirationDate() {
        return getFormattedDate(mProgramExpirationDate);
    }

    public String getProgramGuidelines() {
        return mProgramGuidelines;
    }

    public String getProgramID() {
        return mProgramID;
    }

    public String getProgramIdDescription() {
        return mProgramIdDescription;
    }

    public SalesPersonParty getSalesPersonParty() {
        return mSalesPersonParty;
    }

    public String getSpecialRemarksDescription() {
        return mSpecialRemarksDescription;
    }

    public String getTargetMarketDescription() {
        return mTargetMarketDescription;
    }

    public TelephoneCommunication[] getTelephoneCommunications() {
        return mTelephoneCommunications;
    }

    public Treatment[] getTreatment() {
        return mTreatment;
    }

    public URICommunication getURICommunication() {
        return mURICommunication;
    }

    public Vehicle getVehicle() {
        return mVehicle;
    }

    public void setActivityResult(String activityResult) {
        this.mActivityResult = activityResult;
    }

    public void setAdditionalDealerManifestAttributes(AdditionalDealerManifestAttribute[] additionalDealerManifestAttributes) {
        this.mAdditionalDealerManifestAttributes = additionalDealerManifestAttributes;
    }

    public void setAdditionalMedias(AdditionalMedia[] additionalMedias) {
        this.mAdditionalMedias = additionalMedias;
    }

    public void setDealerParty(DealerParty dealerParty) {
        this.mDealerParty = dealerParty;
    }

    /**
     * Stored unchecked; a value not starting with a yyyy-MM-dd date later reads back as an empty
     * string.
     */
    public void setEffectiveDate(String effectiveDate) {
        this.mEffectiveDate = effectiveDate;
    }

    public void setExtSalesActivity(ExtSalesActivity[] extSalesActivity) {
        this.mExtSalesActivity = extSalesActivity;
    }

    public void setID(String ID) {
        this.mID = ID;
    }

    public void setManufacturerCustomerID(String manufacturerCustomerID) {
        this.mManufacturerCustomerID = manufacturerCustomerID;
    }

    public void setMarketingID(String marketingID) {
        this.mMarketingID = marketingID;
    }

    public void setPartyID(String partyID) {
        this.mPartyID = partyID;
    }

    public void setProgramCertificate(ProgramCertificate programCertificate) {
        this.mProgramCertificate = programCertificate;
    }

    /**
     * Stored unchecked, like setEffectiveDate, and converted only when read.
     */
    public void setProgramExpirationDate(String programExpirationDate) {
        this.mProgramExpirationDate = programExpirationDate;
    }

    public void setProgramGuidelines(String programGuidelines) {
        this.mProgramGuidelines = programGuidelines;
    }

    public void setProgramID(String programID) {
        this.mProgramID = programID;
    }

    public void setProgramIdDescription(String programIdDescription) {
        this.mProgramIdDescription = programIdDescription;
    }

    public void setSalesPersonParty(SalesPersonParty salesPersonParty) {
        this.mSalesPersonParty = salesPersonParty;
    }

    public void setSpecialRemarksDescription(String specialRemarksDescription) {
        this.mSpecialRemarksDescription = specialRemarksDescription;
    }

    public void setTargetMarketDescription(String targetMarketDescription) {
        this.mTargetMarketDescription = targetMarketDescription;
    }

    public void setTelephoneCommunications(TelephoneCommunication[] telephoneCommunications) {
        this.mTelephoneCommunications = telephoneCommunications;
    }

    public void setTreatment(Treatment[] treatment) {
        this.mTreatment = treatment;
    }

    public void setURICommunication(URICommunication URICommunication) {
        this.mURICommunication = URICommunication;
    }

    public void setVehicle(Vehicle vehicle) {
        this.mVehicle = vehicle;
    }
}
