/*
 * Holds the top-level manifest search reply, with one field for each of three JSON envelope keys:
 * an exception body, a full body and a short body. Gson sets a field only when its key is present,
 * so the absent ones stay null and each getter has to be null-checked to find which shape arrived.
 */
package com.gm.dsa.rest.sdk.response.search_manifest;

import com.gm.dsa.rest.sdk.callbacks.BaseResponse;

import com.google.gson.annotations.SerializedName;

public class ManifestSearchResponse  implements 	BaseResponse {

   public static final long serialVersionUID = -2978983281484921687L;
   /**
    * The key must match the JSON name exactly, including its prefix; renaming the Java field is
    * harmless, but changing this string stops Gson from filling the field.
    */
   @SerializedName("DCDEJSONManifestSearchExceptionResponse")
   public ManifestSearchExceptionResponse mManifestSearchExceptionResponse;
   /**
    * The full body carries a single customer detail record.
    */
   @SerializedName("DCDEJSONManifestSearchFullResponse")
   public ManifestSearchFullResponse mManifestSearchFullResponse;
   /**
    * The short body carries an array of customer detail records instead of one.
    */
   @SerializedName("DCDEJSONManifestSearchShortResponse")
   public ManifestSearchShortResponse mManifestSearchShortResponse;

   /**
    * @return the manifestSearchExceptionResponse
    */
   public ManifestSearchExceptionResponse getManifestSearchExceptionResponse() {
      return mManifestSearchExceptionResponse;
   }

   /**
    * @return the manifestSearchFullResponse
    */
   public ManifestSearchFullResponse getManifestSearchFullResponse() {
      return mManifestSearchFullResponse;
   }

   /**
    * @return the manifestSearchShortResponse
    */
   public ManifestSearchShortResponse getManifestSearchShortResponse() {
      return mManifestSearchShortResponse;
   }

   /**
    * @param pManifestSearchExceptionResponse the manifestSearchExceptionResponse to set
    */
   public void setManifestSearchExceptionResponse(ManifestSearchExceptionResponse pManifestSearchExceptionResponse) {
      mManifestSearchExceptionResponse = pManifestSearchExceptionResponse;
   }

   /**
    * @param pManifestSearchFullResponse the manifestSearchFullResponse to set
    */
   public void setManifestSearchFullResponse(ManifestSearchFullResponse pManifestSearchFullResponse) {
      // No setter clears the other two fields, so setting one body leaves any earlier body in
      // place.
      mManifestSearchFullResponse = pManifestSearchFullResponse;
   }

   /**
    * @param pManifestSearchShortResponse the manifestSearchShortResponse to set
    */
   public void setManifestSearchShortResponse(ManifestSearchShortResponse pManifestSearchShortResponse) {
      mManifestSearchShortResponse = pManifestSearchShortResponse;
   }

}
