package com.gm.dsa.rest.sdk.response.search_manifest;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * Program certificate entry holding a certificate number and type code. Both stay null when the
 * response leaves them out.
 */
public class ProgramCertificate implements Serializable {

   /**
    * Fixed serial version; keep it stable to stay compatible with previously serialized instances.
    */
   public static final long serialVersionUID = -9008352163040817037L;

   /** Certificate Number. */
   @SerializedName("CertificateNumber")
   public String mCertificateNumber;

   /** Certificate Type Code */
   @SerializedName("CertificateTypeCode")
   public String mCertificateTypeCode;

   /**
    * @return the mCertificateNumber.
    */
   public String getCertificateNumber() {
      return mCertificateNumber;
   }

   /**
    * @return the mCertificateTypeCode
    */
   public String getCertificateTypeCode() {
      return mCertificateTypeCode;
   }

   /**
    * @param pCertificateNumber the mCertificateNumber to set
    */
   public void setCertificateNumber(String pCertificateNumber) {
      mCertificateNumber = pCertificateNumber;
   }

   /**
    * @param pCertificateTypeCode the mCertificateTypeCode to set
    */
   public void setCertificateTypeCode(String pCertificateTypeCode) {
      mCertificateTypeCode = pCertificateTypeCode;
   }

}
