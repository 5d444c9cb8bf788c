package com.gm.dsa.rest.sdk.response.search_manifest;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * Short form of a manifest search result. It may list several customer details, each under the
 * same key.
 */
public class ManifestSearchShortResponse implements Serializable {

   public static final long serialVersionUID = -5438393957399797438L;

   /**
    * This is an array here but a single object in the full response. It is null when the key is
    * absent, and it is empty when the list is empty.
    */
   @SerializedName("ExtCustomerInformationDetail")
   public ExtCustomerInformationDetail[] mExtCustomerInformationDetails;

   /** External Show Customer Information Data Area */
   @SerializedName("ExtShowCustomerInformationDataArea")
   public ExtShowCustomerInformationDataArea mExtShowCustomerInformationDataArea;

   /** Sender. */
   @SerializedName("Sender")
   public Sender mSender;

   /** Transaction Id */
   @SerializedName("TransactionID")
   public String mTransactionId;

   /**
    * @return the mExtCustomerInformationDetails
    */
   public ExtCustomerInformationDetail[] getExtCustomerInformationDetails() {
      return mExtCustomerInformationDetails;
   }

   /**
    * @return the mExtShowCustomerInformationDataArea
    */
   public ExtShowCustomerInformationDataArea getExtShowCustomerInformationDataArea() {
      return mExtShowCustomerInformationDataArea;
   }

   /**
    * @return the mSender
    */
   public Sender getSender() {
      return mSender;
   }

   /**
    * @return the mTransactionId
    */
   public String getTransactionId() {
      return mTransactionId;
   }

   /**
    * @param pExtCustomerInformationDetails the mExtCustomerInformationDetails
    *           to set
    */
   public void setExtCustomerInformationDetails(ExtCustomerInformationDetail[] pExtCustomerInformationDetails) {
      mExtCustomerInformationDetails = pExtCustomerInformationDetails;
   }

   /**
    * @param pExtShowCustomerInformationDataArea the
    *           mExtShowCustomerInformationDataArea to set
    */
   public void setExtShowCustomerInformationDataArea(ExtShowCustomerInformationDataArea pExtShowCustomerInformationDataArea) {
      mExtShowCustomerInformationDataArea = pExtShowCustomerInformationDataArea;
   }

   /**
    * @param pSender the mSender to set
    */
   public void setSender(Sender pSender) {
      mSender = pSender;
   }

   /**
    * @param pTransactionId the mTransactionId to set
    */
   public void setTransactionId(String pTransactionId) {
      mTransactionId = pTransactionId;
   }

}
