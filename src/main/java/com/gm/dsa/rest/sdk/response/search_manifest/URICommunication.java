package com.gm.dsa.rest.sdk.response.search_manifest;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * URI entry of a customer. The identifier starts empty, while the privacy flag defaults to false
 * when the key is absent.
 */
public class URICommunication implements Serializable {

   public static final long serialVersionUID = 1226321602369881875L;

   /** URI ID */
   @SerializedName("URIID")
   public String mURIID = "";

   /** Privacy Indicator */
   @SerializedName("PrivacyIndicator")
   public boolean mPrivacyIndicator;

   /**
    * @return the mPrivacyIndicator
    */
   public boolean getPrivacyIndicator() {
      return mPrivacyIndicator;
   }

   /**
    * @return the mURIID
    */
   public String getURIID() {
      return mURIID;
   }

   /**
    * @param pPrivacyIndicator the mPrivacyIndicator to set
    */
   public void setPrivacyIndicator(boolean pPrivacyIndicator) {
      mPrivacyIndicator = pPrivacyIndicator;
   }

   /**
    * @param pURIID the mURIID to set
    */
   public void setURIID(String pURIID) {
      mURIID = pURIID;
   }

}
