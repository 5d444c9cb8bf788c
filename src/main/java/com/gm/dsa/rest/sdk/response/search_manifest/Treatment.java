package com.gm.dsa.rest.sdk.response.search_manifest;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * Treatment entry holding a start date, an end date, a text and a value. All four are raw strings,
 * so no date order or numeric format is checked here.
 */
public class Treatment implements Serializable {

   public static final long serialVersionUID = 9184218088742630172L;

   /** Treatment End Date */
   @SerializedName("TreatmentEndDate")
   public String mTreatmentEndDate;

   /** Treatment Start Date */
   @SerializedName("TreatmentStartDate")
   public String mTreatmentStartDate;

   /** Treatment Text. */
   @SerializedName("TreatmentText")
   public String mTreatmentText;

   /** Treatment Value. */
   @SerializedName("TreatmentValue")
   public String mTreatmentValue;

   /**
    * @return the mTreatmentEndDate
    */
   public String getTreatmentEndDate() {
      return mTreatmentEndDate;
   }

   /**
    * @return the mTreatmentStartDate
    */
   public String getTreatmentStartDate() {
      return mTreatmentStartDate;
   }

   /**
    * @return the mTreatmentText
    */
   public String getTreatmentText() {
      return mTreatmentText;
   }

   /**
    * @return the mTreatmentValue
    */
   public String getTreatmentValue() {
      return mTreatmentValue;
   }

   /**
    * @param pTreatmentEndDate the mTreatmentEndDate to set
    */
   public void setTreatmentEndDate(String pTreatmentEndDate) {
      mTreatmentEndDate = pTreatmentEndDate;
   }

   /**
    * @param pTreatmentStartDate the mTreatmentStartDate to set
    */
   public void setTreatmentStartDate(String pTreatmentStartDate) {
      mTreatmentStartDate = pTreatmentStartDate;
   }

   /**
    * @param pTreatmentText the mTreatmentText to set
    */
   public void setTreatmentText(String pTreatmentText) {
      mTreatmentText = pTreatmentText;
   }

   /**
    * @param pTreatmentValue the mTreatmentValue to set
    */
   public void setTreatmentValue(String pTreatmentValue) {
      mTreatmentValue = pTreatmentValue;
   }

}
