package com.gm.dsa.rest.sdk.response.search_manifest;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * Sender block shared by all three manifest search forms. The creation date and time stays an
 * unparsed string.
 */
public class Sender implements Serializable {

   public static final long serialVersionUID = 7746664814954212267L;

   /** Creation Date Time. */
   @SerializedName("CreationDateTime")
   public String mCreationDateTime;

   /** Creator Name Code */
   @SerializedName("CreatorNameCode")
   public String mCreatorNameCode;

   /**
    * @return the mCreationDateTime
    */
   public String getCreationDateTime() {
      return mCreationDateTime;
   }

   /**
    * @return the mCreatorNameCode
    */
   public String getCreatorNameCode() {
      return mCreatorNameCode;
   }

   /**
    * @param pCreationDateTime the mCreationDateTime to set
    */
   public void setCreationDateTime(String pCreationDateTime) {
      mCreationDateTime = pCreationDateTime;
   }

   /**
    * @param pCreatorNameCode the mCreatorNameCode to set
    */
   public void setCreatorNameCode(String pCreatorNameCode) {
      mCreatorNameCode = pCreatorNameCode;
   }

}
