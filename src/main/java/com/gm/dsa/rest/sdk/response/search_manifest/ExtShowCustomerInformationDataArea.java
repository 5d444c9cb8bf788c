package com.gm.dsa.rest.sdk.response.search_manifest;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * Status and paging block of a manifest search result. The record set fields describe which slice
 * of the full result this response carries.
 */
public class ExtShowCustomerInformationDataArea implements Serializable {

   /**
    * Keep this value fixed while the field layout stays compatible, or previously serialized
    * objects will fail to deserialize.
    */
   public static final long serialVersionUID = 9011755152588033616L;

   /** Code. */
   @SerializedName("Code")
   public int mCode;

   /** Description. */
   @SerializedName("Description")
   public String mDescription;

   /** Record Set Count */
   @SerializedName("recordSetCount")
   public int mRecordSetCount;

   /** Record Set Start Number */
   @SerializedName("recordSetStartNumber")
   public int mRecordSetStartNumber;

   /** Record Set Total */
   @SerializedName("recordSetTotal")
   public int mRecordSetTotal;

    /**
    * @return the mCode.
    */
   public int getCode() {
      return mCode;
   }

   /**
    * @return the mDescription.
    */
   public String getDescription() {
      return mDescription;
   }

   /**
    * @return the mRecordSetCount
    */
   public int getRecordSetCount() {
      return mRecordSetCount;
   }

   /**
    * @return the mRecordSetStartNumber
    */
   public int getRecordSetStartNumber() {
      return mRecordSetStartNumber;
   }

   /**
    * @return the mRecordSetTotal
    */
   public int getRecordSetTotal() {
      return mRecordSetTotal;
   }

   /**
    * @param pCode the mCode to set
    */
   public void setCode(int pCode) {
      mCode = pCode;
   }

   /**
    * @param pDescription the mDescription to set
    */
   public void setDescription(String pDescription) {
      mDescription = pDescription;
   }

   /**
    * @param pRecordSetCount the mRecordSetCount to set
    */
   public void setRecordSetCount(int pRecordSetCount) {
      mRecordSetCount = pRecordSetCount;
   }

   /**
    * @param pRecordSetStartNumber the mRecordSetStartNumber to set
    */
   public void setRecordSetStartNumber(int pRecordSetStartNumber) {
      mRecordSetStartNumber = pRecordSetStartNumber;
   }

   /**
    * @param pRecordSetTotal the mRecordSetTotal to set
    */
   public void setRecordSetTotal(int pRecordSetTotal) {
      mRecordSetTotal = pRecordSetTotal;
   }

}
