package com.gm.dsa.rest.sdk.response.search_manifest;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * Postal address of a customer. Each field starts as an empty string, so a key missing from the
 * response reads as empty rather than null. An explicit null in the response or a setter call can
 * still store null.
 */
public class PostalAddress implements Serializable {

   public static final long serialVersionUID = -285142650149980847L;

   /** City Name */
   @SerializedName("CityName")
   public String mCityName = "";

   /** Line One - Line one of street address */
   @SerializedName("LineOne")
   public String mLineOne = "";

   /** Line Two - Line two of street address */
   @SerializedName("LineTwo")
   public String mLineTwo = "";

   /** Postcode - Postal/Zip code */
   @SerializedName("Postcode")
   public String mPostcode = "";

   /** State or Province Country Sub-Division ID */
   @SerializedName("StateOrProvinceCountrySub-DivisionID")
   public String mStateOrProvinceCountrySubDivisionID = "";

   /**
    * @return the mCityName
    */
   public String getCityName() {
      return mCityName;
   }

   /**
    * @return the mLineOne
    */
   public String getLineOne() {
      return mLineOne;
   }

   /**
    * @return the mLineTwo
    */
   public String getLineTwo() {
      return mLineTwo;
   }

   /**
    * @return the mPostcode
    */
   public String getPostcode() {
      return mPostcode;
   }

   /**
    * @return the mStateOrProvinceCountrySubDivisionID
    */
   public String getStateOrProvinceCountrySubDivisionID() {
      return mStateOrProvinceCountrySubDivisionID;
   }

   /**
    * @param pCityName the mCityName to set
    */
   public void setCityName(String pCityName) {
      mCityName = pCityName;
   }

   /**
    * @param pLineOne the mLineOne to set
    */
   public void setLineOne(String pLineOne) {
      mLineOne = pLineOne;
   }

   /**
    * @param pLineTwo the mLineTwo to set
    */
   public void setLineTwo(String pLineTwo) {
      mLineTwo = pLineTwo;
   }

   /**
    * @param pPostcode the mPostcode to set
    */
   public void setPostcode(String pPostcode) {
      mPostcode = pPostcode;
   }

   /**
    * @param pStateOrProvinceCountrySubDivisionID the
    *           mStateOrProvinceCountrySubDivisionID to set
    */
   public void setStateOrProvinceCountrySubDivisionID(String pStateOrProvinceCountrySubDivisionID) {
      mStateOrProvinceCountrySubDivisionID = pStateOrProvinceCountrySubDivisionID;
   }

}
