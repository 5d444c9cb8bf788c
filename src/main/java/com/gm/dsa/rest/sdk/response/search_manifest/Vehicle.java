package com.gm.dsa.rest.sdk.response.search_manifest;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * Vehicle entry. The model year is kept as a string, so a maintainer must convert it before
 * comparing or using it in arithmetic.
 */
public class Vehicle implements Serializable {

   public static final long serialVersionUID = 4134155342269172611L;

   /** Make String */
   @SerializedName("MakeString")
   public String mMakeString;

   /** Model */
   @SerializedName("Model")
   public String mModel;

   /** Model Year. */
   @SerializedName("ModelYear")
   public String mModelYear;

   /** Vehicle ID. */
   @SerializedName("VehicleID")
   public String mVehicleID;

   /**
    * @return the mMakeString
    */
   public String getMakeString() {
      return mMakeString;
   }

   /**
    * @return the mModel
    */
   public String getModel() {
      return mModel;
   }

   /**
    * @return the mModelYear
    */
   public String getModelYear() {
      return mModelYear;
   }

   /**
    * @return the mVehicleID
    */
   public String getVehicleID() {
      return mVehicleID;
   }

   /**
    * @param pMakeString the mMakeString to set
    */
   public void setMakeString(String pMakeString) {
      mMakeString = pMakeString;
   }

   /**
    * @param pModel the mModel to set
    */
   public void setModel(String pModel) {
      mModel = pModel;
   }

   /**
    * @param pModelYear the mModelYear to set
    */
   public void setModelYear(String pModelYear) {
      mModelYear = pModelYear;
   }

   /**
    * @param pVehicleID the mVehicleID to set
    */
   public void setVehicleID(String pVehicleID) {
      mVehicleID = pVehicleID;
   }

}
