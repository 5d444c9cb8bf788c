/*
 * Holds search fields with empty-string defaults and turns them into a ManifestSearchRequest.
 * generateManifestSearchReqJsonObj copies every non-empty field into a fresh
 * ManifestSearchRequestBuilder under the builder's own names and builds it with the stored dealer
 * number bac. It then logs the JSON form and returns the object. A new builder is created on each
 * call, so no criteria carry over between calls, and the result reflects the fields as they are at
 * that moment.
 */
package com.gm.dsa.rest.sdk.request.search_manifest;

import com.gm.dsa.rest.sdk.live.LiveImageSDK;
import com.gm.dsa.rest.sdk.request.BaseRequest;

import unnamed.JsonConverter;
import unnamed.LoggerFactory;

public class ManifestSearchServiceRequest extends BaseRequest
{

    public PostalAddressRequest mPostalAddress;
    public TelephoneCommunicationRequest[] mTelephoneCommunications;
    public String accept;
    public String bac;
    public String cookie;
    public String contentType;
    /**
     * Every string criterion starts as an empty string, which generateManifestSearchReqJsonObj
     * treats the same as null, so an unset field never reaches the builder.
     */
    public String mCertificateNumber = "";
    public String mCity = "";
    public String mEmail = "";
    public String mGivenName = "";
    public String mLastName = "";
    public String mMiddleName = "";
    public String mNameSuffix = "";
    public String mOrganizationName = "";
    public String mPhone = "";
    public String mSalutation = "";
    public String mState = "";
    public String mVin = "";
    public String mZipCode = "";
    public boolean mUniqueIndicator = false;
    /**
     * Defaults to 1, the same as the builder's own default.
     */
    public int mRecordSetStartNumber = 1;

    /**
     * Stores the four connection values; bac becomes the dealer number in the sender block of
     * every request built from this object.
     */
    public ManifestSearchServiceRequest(String cookie, String bac,
                                        String contentType, String accept)
    {
        this.cookie = cookie;
        this.bac = bac;
        this.contentType = contentType;
        this.accept = accept;
    }

    /**
     * Field names are translated on the way: mLastName becomes familyName, mOrganizationName
     * companyName, mCity cityName, mState the state subdivision ID, mZipCode postcode, mPhone
     * completeNumber and mVin vehicleID.
     */
    public ManifestSearchRequest generateManifestSearchReqJsonObj()
    {
        ManifestSearchRequestBuilder builder = new ManifestSearchRequestBuilder();
        if (mLastName != null && !mLastName.isEmpty())
        {
            builder.setFamilyName(mLastName);
        }
        if (mOrganizationName != null && !mOrganizationName.isEmpty())
        {
            builder.setCompanyName(mOrganizationName);
        }
        if (mCity != null && !mCity.isEmpty())
        {
            builder.setCityName(mCity);
        }
        if (mState != null && !mState.isEmpty())
        {
            builder.setStateOrProvinceCountrySubDivisionID(mState);
        }
        if (mZipCode != null && !mZipCode.isEmpty())
        {
            builder.setPostcode(mZipCode);
        }
        if (mPhone != null && !mPhone.isEmpty())
        {
            builder.setCompleteNumber(mPhone);
        }
        if (mEmail != null && !mEmail.isEmpty())
        {
            builder.setEmail(mEmail);
        }
        if (mVin != null && !mVin.isEmpty())
        {
            builder.setVehicleID(mVin);
        }
        if (mCertificateNumber != null && !mCertificateNumber.isEmpty())
        {
            builder.setCertificateNumber(mCertificateNumber);
        }
        // Only a true flag or a start number other than 1 is copied, because the fresh builder
        // already holds false and 1.
        if (mUniqueIndicator)
        {
            builder.setUniqueIndicator(mUniqueIndicator);
        }
        if (mRecordSetStartNumber != 1)
        {
            builder.setRecordSetStartNumber(mRecordSetStartNumber);
        }
        // A non-null address is passed even if its fields are empty, and the builder then ignores
        // mCity, mState and mZipCode for the address.
        if (mPostalAddress != null)
        {
            builder.setPostalAddress(mPostalAddress);
        }
        // An empty array is skipped here; the builder further requires its first entry to carry a
        // non-empty number, and otherwise falls back to mPhone.
        if (mTelephoneCommunications != null && mTelephoneCommunications.length > 0)
        {
            builder.setTelephoneCommunications(mTelephoneCommunications);
        }
        if (mSalutation != null && !mSalutation.isEmpty())
        {
            builder.setSalutation(mSalutation);
        }
        if (mGivenName != null && !mGivenName.isEmpty())
        {
            builder.setGivenName(mGivenName);
        }
        if (mMiddleName != null && !mMiddleName.isEmpty())
        {
            builder.setMiddleName(mMiddleName);
        }
        if (mNameSuffix != null && !mNameSuffix.isEmpty())
        {
            builder.setNameSuffix(mNameSuffix);
        }
        // The JSON string is built only for the log line; the caller receives the object itself,
        // not this text.
        ManifestSearchRequest manifestSearchReqJsonObj = builder.build(bac);
        String reqBody = new JsonConverter()
                .toJson(manifestSearchReqJsonObj);

        // Logs through the logger obtained for LiveImageSDK's class, with the serialized body in
        // place of %s.
        LoggerFactory.getLogger(LiveImageSDK.class).log("Request Body JSON: %s", reqBody);
        return manifestSearchReqJsonObj;
    }

    public String getCertificateNumber()
    {
        return mCertificateNumber;
    }

    public String getCity()
    {
        return mCity;
    }

    public String getEmail()
    {
        return mEmail;
    }

    public String getGivenName()
    {
        return mGivenName;
    }

    public String getLastName()
    {
        return mLastName;
    }

    public String getMiddleName()
    {
        return mMiddleName;
    }

    public String getNameSuffix()
    {
        return mNameSuffix;
    }

    public String getOrganizationName()
    {
        return mOrganizationName;
    }

    public String getPhone()
    {
        return mPhone;
    }

    public PostalAddressRequest getPostalAddress()
    {
        return mPostalAddress;
    }

    public int getRecordSetStartNumber()
    {
        return mRecordSetStartNumber;
    }

    public String getSalutation()
    {
        return mSalutation;
    }

    public String getState()
    {
        return mState;
    }

    public TelephoneCommunicationRequest[] getTelephoneCommunications()
    {
        return mTelephoneCommunications;
    }

    public String getVin()
    {
        return mVin;
    }

    public String getZipCode()
    {
        return mZipCode;
    }

    public boolean isUniqueIndicator()
    {
        return mUniqueIndicator;
    }

    public void setCertificateNumber(String certificateNumber)
    {
        mCertificateNumber = certificateNumber;
    }

    public void setCity(String city)
    {
        mCity = city;
    }

    public void setEmail(String email)
    {
        mEmail = email;
    }

    public void setGivenName(String givenName)
    {
        mGivenName = givenName;
    }

    public void setLastName(String lastName)
    {
        mLastName = lastName;
    }

    public void setMiddleName(String middleName)
    {
        mMiddleName = middleName;
    }

    public void setNameSuffix(String nameSuffix)
    {
        mNameSuffix = nameSuffix;
    }

    public void setOrganizationName(String organizationName)
    {
        mOrganizationName = organizationName;
    }

    public void setPhone(String phone)
    {
        mPhone = phone;
    }

    public void setPostalAddress(PostalAddressRequest postalAddress)
    {
        mPostalAddress = postalAddress;
    }

    /**
     * Any int is accepted and passed on unchecked; only the value 1 is treated as the default and
     * skipped.
     */
    public void setRecordSetStartNumber(int recordSetStartNumber)
    {
        mRecordSetStartNumber = recordSetStartNumber;
    }

    public void setSalutation(String salutation)
    {
        mSalutation = salutation;
    }

    public void setState(String state)
    {
        mState = state;
    }

    public void setTelephoneCommunications(
            TelephoneCommunicationRequest[] telephoneCommunications)
    {
        mTelephoneCommunications = telephoneCommunications;
    }

    public void setUniqueIndicator(boolean uniqueIndicator)
    {
        mUniqueIndicator = uniqueIndicator;
    }

    public void setVin(String vin)
    {
        mVin = vin;
    }

    /**
     * No format check is made; a non-empty value becomes the postcode exactly as given.
     */
    public void setZipCode(String zipCode)
    {
        mZipCode = zipCode;
    }
}
