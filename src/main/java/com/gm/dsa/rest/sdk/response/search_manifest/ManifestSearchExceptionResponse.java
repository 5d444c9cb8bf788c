package com.gm.dsa.rest.sdk.response.search_manifest;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * Error form of a manifest search result, holding the error messages together with the sender and
 * transaction identifier.
 */
public class ManifestSearchExceptionResponse implements Serializable {

   public static final long serialVersionUID = 4403066175655225170L;
   /** Error Process Message Array */
   @SerializedName("ErrorProcessMessage")
   public ErrorProcessMessage[] mErrorProcessMessages;

   /** Sender. */
   @SerializedName("Sender")
   public Sender mSender;

   /** Transaction Id */
   @SerializedName("TransactionID")
   public String mTransactionID;

   /**
    * @return the mErrorProcessMessages
    */
   public ErrorProcessMessage[] getErrorProcessMessages() {
      return mErrorProcessMessages;
   }

   /**
    * @return the mSender.
    */
   public Sender getSender() {
      return mSender;
   }

   /**
    * @return the mTransactionID
    */
   public String getTransactionID() {
      return mTransactionID;
   }

   /**
    * @param pErrorProcessMessages the mErrorProcessMessages to set
    */
   public void setErrorProcessMessages(ErrorProcessMessage[] pErrorProcessMessages) {
      mErrorProcessMessages = pErrorProcessMessages;
   }

   /**
    * @param pSender the mSender to set
    */
   public void setSender(Sender pSender) {
      mSender = pSender;
   }

   /**
    * @param pTransactionID the mTransactionID to set
    */
   public void setTransactionID(String pTransactionID) {
      mTransactionID = pTransactionID;
   }

}
