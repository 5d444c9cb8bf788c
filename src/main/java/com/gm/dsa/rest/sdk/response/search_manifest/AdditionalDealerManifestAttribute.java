/*
 * Holds one name, value and usage-restriction-code triple attached to a dealer manifest,
 * serializable and bound to capitalised JSON keys by Gson through @SerializedName.
 */
package com.gm.dsa.rest.sdk.response.search_manifest;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class AdditionalDealerManifestAttribute implements Serializable {


    /**
     * Version stamp for Java serialization; changing it breaks reading of instances serialized
     * before.
     */
    public static final long serialVersionUID = 757832824036597463L;
    
    /**
     * Annotation keys, not field names, decide the JSON mapping.
     */
    @SerializedName("AttributeName")
    public String mAttributeName;
    
    @SerializedName("AttributeValue")
    public String mAttributeValue;
    
    @SerializedName("UsageRestrictionCode")
    public String mUsageRestrictionCode;
    
    /**
     * Sets all three fields at once; the public fields and setters still allow each to be changed
     * later.
     */
    public AdditionalDealerManifestAttribute(String attributeName, String attributeValue, String usageRestrictionCode) {
        this.mAttributeName = attributeName;
        this.mAttributeValue = attributeValue;
        this.mUsageRestrictionCode = usageRestrictionCode;
    }

    public String getAttributeName() {
        return mAttributeName;
    }

    public String getAttributeValue() {
        return mAttributeValue;
    }

    public String getUsageRestrictionCode() {
        return mUsageRestrictionCode;
    }

    public void setAttributeName(String attributeName) {
        this.mAttributeName = attributeName;
    }

    public void setAttributeValue(String attributeValue) {
        this.mAttributeValue = attributeValue;
    }

    public void setUsageRestrictionCode(String usageRestrictionCode) {
        this.mUsageRestrictionCode = usageRestrictionCode;
    }
}
