package com.gm.dsa.rest.sdk.response.search_manifest;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * Telephone entry of a customer. The string fields start empty so that absent keys read as empty
 * rather than null.
 */
public class TelephoneCommunication implements Serializable {

   public static final long serialVersionUID = -3938358230508106275L;

   /** Complete Number. */
   @SerializedName("CompleteNumber")
   public String mCompleteNumber = "";

   /** Extension Number */
   @SerializedName("ExtensionNumber")
   public String mExtensionNumber = "";

   /** Privacy Indicator */
   @SerializedName("PrivacyIndicator")
   public boolean mPrivacyIndicator;

   /** Use Code. */
   @SerializedName("UseCode")
   public String mUseCode = "";

   /**
    * @return the mCompleteNumber
    */
   public String getCompleteNumber() {
      return mCompleteNumber;
   }

   /**
    * @return the mExtensionNumber
    */
   public String getExtensionNumber() {
      return mExtensionNumber;
   }

   /**
    * @return the mUseCode
    */
   public String getUseCode() {
      return mUseCode;
   }

   /**
    * @return the mPrivacyIndicator
    */
   public boolean isPrivacyIndicator() {
      return mPrivacyIndicator;
   }

   /**
    * @param pCompleteNumber the mCompleteNumber to set
    */
   public void setCompleteNumber(String pCompleteNumber) {
      mCompleteNumber = pCompleteNumber;
   }

   /**
    * @param pExtensionNumber the mExtensionNumber to set
    */
   public void setExtensionNumber(String pExtensionNumber) {
      mExtensionNumber = pExtensionNumber;
   }

   /**
    * @param pPrivacyIndicator the mPrivacyIndicator to set
    */
   public void setPrivacyIndicator(boolean pPrivacyIndicator) {
      mPrivacyIndicator = pPrivacyIndicator;
   }

   /**
    * @param pUseCode the mUseCode to set
    */
   public void setUseCode(String pUseCode) {
      mUseCode = pUseCode;
   }

}
