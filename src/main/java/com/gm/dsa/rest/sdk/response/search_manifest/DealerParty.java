/*
 * Serializable dealer identity of a company name and a dealer code, bound by Gson to the
 * CompanyName and DealerBAC keys, with plain getters and setters.
 */
package com.gm.dsa.rest.sdk.response.search_manifest;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class DealerParty implements Serializable {


    /**
     * Version stamp for Java serialization.
     */
    public static final long serialVersionUID = 9159210025769380775L;
    
    @SerializedName("CompanyName")
    public String mCompanyName;
    
    @SerializedName("DealerBAC")
    public String mDealerBAC;

    public String getCompanyName() {
        return mCompanyName;
    }

    public String getDealerBAC() {
        return mDealerBAC;
    }

    public void setCompanyName(String companyName) {
        this.mCompanyName = companyName;
    }

    public void setDealerBAC(String dealerBAC) {
        this.mDealerBAC = dealerBAC;
    }
}
