/*
 * Carries a customer's identity, name parts, postal address, phone entries, URIID value, vehicle
 * and certificate identifiers for the manifest search. Each field is public and also has a plain
 * getter and setter that read or assign it directly with no checks or copies. equals and hashCode
 * cover the same twelve fields in the same order, so two instances that compare equal also hash
 * alike, provided the nested types' own equals and hashCode agree.
 */
package com.gm.dsa.rest.sdk.request.search_manifest;

import com.google.gson.annotations.SerializedName;

/**
 * Customer detail block of the manifest search; SerializedName gives each field's wire name.
 */
public class ExtCustomerInformationDetailRequest {
    @SerializedName(value = "PartyID")
    public String partyID;
    @SerializedName(value = "CompanyName")
    public String companyName;
    @SerializedName(value = "Salutation")
    public String salutation;
    @SerializedName(value = "GivenName")
    public String givenName;
    @SerializedName(value = "MiddleName")
    public String middleName;
    @SerializedName(value = "FamilyName")
    public String familyName;
    @SerializedName(value = "NameSuffix")
    public String nameSuffix;
    @SerializedName(value = "PostalAddress")
    public PostalAddressRequest postalAddress;
    /**
     * Array of phone entries under the single wire key TelephoneCommunication; null when none were
     * set.
     */
    @SerializedName(value = "TelephoneCommunication")
    public TelephoneCommunicationRequest[] telephoneCommunications;
    /**
     * Gson reads and writes this field under the key URIID, so JSON on the wire never shows an
     * email key for it.
     */
    @SerializedName(value = "URIID")
    public String email;
    @SerializedName(value = "VehicleID")
    public String vehicleID;
    @SerializedName(value = "CertificateNumber")
    public String certificateNumber;

    public String getPartyID() {
        return partyID;
    }

    public void setPartyID(final String partyID) {
        this.partyID = partyID;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(final String companyName) {
        this.companyName = companyName;
    }

    public String getSalutation() {
        return salutation;
    }

    public void setSalutation(final String salutation) {
        this.salutation = salutation;
    }

    public String getGivenName() {
        return givenName;
    }

    public void setGivenName(final String givenName) {
        this.givenName = givenName;
    }

    public String getMiddleName() {
        return middleName;
    }

    public void setMiddleName(final String middleName) {
        this.middleName = middleName;
    }

    public String getFamilyName() {
        return familyName;
    }

    public void setFamilyName(final String familyName) {
        this.familyName = familyName;
    }

    public String getNameSuffix() {
        return nameSuffix;
    }

    public void setNameSuffix(final String nameSuffix) {
        this.nameSuffix = nameSuffix;
    }

    public PostalAddressRequest getPostalAddress() {
        return postalAddress;
    }

    public void setPostalAddress(final PostalAddressRequest postalAddress) {
        this.postalAddress = postalAddress;
    }

    public TelephoneCommunicationRequest[] getTelephoneCommunications() {
        return telephoneCommunications;
    }

    /**
     * Stores the caller's array itself, so later changes to that array show through this object.
     */
    public void setTelephoneCommunications(final TelephoneCommunicationRequest[] telephoneCommunications) {
        this.telephoneCommunications = telephoneCommunications;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(final String email) {
        this.email = email;
    }

    public String getVehicleID() {
        return vehicleID;
    }

    public void setVehicleID(final String vehicleID) {
        this.vehicleID = vehicleID;
    }

    public String getCertificateNumber() {
        return certificateNumber;
    }

    public void setCertificateNumber(final String certificateNumber) {
        this.certificateNumber = certificateNumber;
    }

    /**
     * Returns true only when obj is exactly this class and each of the twelve fields matches, with
     * two nulls counting as a match and a null against a non-null as a mismatch.
     */
    @Override
    public boolean equals(final Object obj) {
        // Same reference short-circuits before any field work.
        if (this == obj) return true;

        if (obj == null) return false;

        final Class<?> objClass = obj.getClass();

        // Exact class comparison, not instanceof, so a subclass instance never equals a plain one,
        // keeping equals symmetric.
        if (ExtCustomerInformationDetailRequest.class != objClass) return false;

        final ExtCustomerInformationDetailRequest other = (ExtCustomerInformationDetailRequest) obj;

        // Each field follows this pattern: a null here requires a null there, otherwise delegate
        // to the field's own equals, and the first mismatch returns false.
        if (this.partyID == null) {
            if (other.partyID != null) return false;
        } else if (!this.partyID.equals(other.partyID)) return false;

        if (this.companyName == null) {
            if (other.companyName != null) return false;
        } else if (!this.companyName.equals(other.companyName)) return false;

        if (this.salutation == null) {
            if (other.salutation != null) return false;
        } else if (!this.salutation.equals(other.salutation)) return false;

        if (this.givenName == null) {
            if (other.givenName != null) return false;
        } else if (!this.givenName.equals(other.givenName)) return false;

        if (this.middleName == null) {
            if (other.middleName != null) return false;
        } else if (!this.middleName.equals(other.middleName)) return false;

        if (this.familyName == null) {
            if (other.familyName != null) return false;
        } else if (!this.familyName.equals(other.familyName)) return false;

        if (this.nameSuffix == null) {
            if (other.nameSuffix != null) return false;
        } else if (!this.nameSuffix.equals(other.nameSuffix)) return false;

        // Delegates to PostalAddressRequest's own equals, so its result rests on that class's
        // definition.
        if (this.postalAddress == null) {
            if (other.postalAddress != null) return false;
        } else if (!this.postalAddress.equals(other.postalAddress)) return false;

        if (this.telephoneCommunications == null) {
            if (other.telephoneCommunications != null) return false;
        } else if (!this.telephoneCommunications.equals(other.telephoneCommunications)) return false;

        if (this.email == null) {
            if (other.email != null) return false;
        } else if (!this.email.equals(other.email)) return false;

        if (this.vehicleID == null) {
            if (other.vehicleID != null) return false;
        } else if (!this.vehicleID.equals(other.vehicleID)) return false;

        if (this.certificateNumber == null) {
            if (other.certificateNumber != null) return false;
        } else if (!this.certificateNumber.equals(other.certificateNumber)) return false;

        // Reached only after all twelve field checks pass.
        return true;
    }

    /**
     * Folds the same twelve fields as equals, in declaration order, as result = 31 * result +
     * fieldHash, starting at 1 and using 0 for a null field; int arithmetic wraps silently on
     * overflow.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;

        // Example: with every field null each step only multiplies by 31, giving 31 to the twelfth
        // power wrapped to int; setting partyID to a string with hash h adds h times 31 to the
        // eleventh.
        result = prime * result + ((this.partyID == null) ? 0 : this.partyID.hashCode());
        result = prime * result + ((this.companyName == null) ? 0 : this.companyName.hashCode());
        result = prime * result + ((this.salutation == null) ? 0 : this.salutation.hashCode());
        result = prime * result + ((this.givenName == null) ? 0 : this.givenName.hashCode());
        result = prime * result + ((this.middleName == null) ? 0 : this.middleName.hashCode());
        result = prime * result + ((this.familyName == null) ? 0 : this.familyName.hashCode());
        result = prime * result + ((this.nameSuffix == null) ? 0 : this.nameSuffix.hashCode());
        result = prime * result + ((this.postalAddress == null) ? 0 : this.postalAddress.hashCode());
        result = prime * result + ((this.telephoneCommunications == null) ? 0 : this.telephoneCommunications.hashCode());
        result = prime * result + ((this.email == null) ? 0 : this.email.hashCode());
        result = prime * result + ((this.vehicleID == null) ? 0 : this.vehicleID.hashCode());
        result = prime * result + ((this.certificateNumber == null) ? 0 : this.certificateNumber.hashCode());

        // Mutating any field after storing the object in a hash set or as a map key changes this
        // value, so lookups for it can then miss; keep instances fixed while hashed.
        return result;
    }
}
