package com.gm.dsa.rest.sdk.response.search_manifest;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * Salesperson entry holding an identifier and a name. The keys are spelled SalePerson, not
 * SalesPerson; they must match the response as they stand.
 */
public class SalesPersonParty implements Serializable {

   public static final long serialVersionUID = 6894255193855102016L;

   /** Sale Person ID */
   @SerializedName("SalePersonID")
   public String mSalePersonID;

   /** Sale Person Name */
   @SerializedName("SalePersonName")
   public String mSalePersonName;

   /**
    * @return the mSalePersonID
    */
   public String getSalePersonID() {
      return mSalePersonID;
   }

   /**
    * @return the mSalePersonName
    */
   public String getSalePersonName() {
      return mSalePersonName;
   }

   /**
    * @param pSalePersonID the mSalePersonID to set
    */
   public void setSalePersonID(String pSalePersonID) {
      mSalePersonID = pSalePersonID;
   }

   /**
    * @param pSalePersonName the mSalePersonName to set
    */
   public void setSalePersonName(String pSalePersonName) {
      mSalePersonName = pSalePersonName;
   }

}
