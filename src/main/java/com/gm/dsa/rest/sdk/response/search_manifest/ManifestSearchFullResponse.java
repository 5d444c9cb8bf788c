package com.gm.dsa.rest.sdk.response.search_manifest;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * Result of a manifest search that carries a single customer detail, unlike the short form, which
 * carries an array of them.
 */
public class ManifestSearchFullResponse implements Serializable {

   public static final long serialVersionUID = -4036226578322827467L;
   /**
    * Maps to a single object; the short response maps the same key into an array, so the two types
    * are not interchangeable.
    */
   @SerializedName("ExtCustomerInformationDetail")
   public ExtCustomerInformationDetail mExtCustomerInformationDetail;

   /** External Show Customer Information Data Area */
   @SerializedName("ExtShowCustomerInformationDataArea")
   public ExtShowCustomerInformationDataArea mExtShowCustomerInformationDataArea;

   /** Manifest Sender. */
   @SerializedName("Sender")
   public Sender mSender;

   /** Transaction Id */
   @SerializedName("transactionId")
   public String mTransactionId;

   /**
    * @return the mExtCustomerInformationDetail
    */
   public ExtCustomerInformationDetail getExtCustomerInformationDetail() {
      return mExtCustomerInformationDetail;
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
    * @param pExtCustomerInformationDetail the ExtCustomerInformationDetail to
    *           set
    */
   public void setExtCustomerInformationDetail(ExtCustomerInformationDetail pExtCustomerInformationDetail) {
      mExtCustomerInformationDetail = pExtCustomerInformationDetail;
   }

   /**
    * @param pExtShowCustomerInformationDataArea the
    *           ExtShowCustomerInformationDataArea to set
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
