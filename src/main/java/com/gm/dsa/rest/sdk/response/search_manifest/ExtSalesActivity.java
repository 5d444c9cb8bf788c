package com.gm.dsa.rest.sdk.response.search_manifest;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * Holds one sales activity entry of a manifest search result. All values stay raw strings, so the
 * activity date and time is never parsed here; a maintainer must parse it where it is used.
 */
public class ExtSalesActivity implements Serializable {

   /**
    * Fixed serial version so that instances serialized before a change still deserialize; leave it
    * unchanged unless the serialized form is meant to break.
    */
   public static final long serialVersionUID = -6026111460279173750L;

/** Activity Date and Time */
   @SerializedName("ActivityDateTime")
   public String mActivityDateTime;

   /** Opportunity Type String */
   @SerializedName("OpportunityTypeString")
   public String mOpportunityTypeString;

   /** Original Contact Method Type Code */
   @SerializedName("OriginalContactMethodTypeCode")
   public String mOriginalContactMethodTypeCode;

   /**
    * @return the mActivityDateTime
    */
   public String getActivityDateTime() {
      return mActivityDateTime;
   }

   /**
    * @return the mOpportunityTypeString
    */
   public String getOpportunityTypeString() {
      return mOpportunityTypeString;
   }

   /**
    * @return the mOriginalContactMethodTypeCode
    */
   public String getOriginalContactMethodTypeCode() {
      return mOriginalContactMethodTypeCode;
   }

   /**
    * @param pActivityDateTime the mActivityDateTime to set
    */
   public void setActivityDateTime(String pActivityDateTime) {
      mActivityDateTime = pActivityDateTime;
   }

   /**
    * @param pOpportunityTypeString the mOpportunityTypeString to set
    */
   public void setOpportunityTypeString(String pOpportunityTypeString) {
      mOpportunityTypeString = pOpportunityTypeString;
   }

   /**
    * @param pOriginalContactMethodTypeCode the
    *           mOriginalContactMethodTypeCode to set
    */
   public void setOriginalContactMethodTypeCode(String pOriginalContactMethodTypeCode) {
      mOriginalContactMethodTypeCode = pOriginalContactMethodTypeCode;
   }

}
