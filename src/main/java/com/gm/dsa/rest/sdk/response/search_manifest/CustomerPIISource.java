/*
 * Serializable pair of an elements group name and a source code for one customer record, each
 * bound by Gson to its JSON key and exposed through getters and setters.
 */
package com.gm.dsa.rest.sdk.response.search_manifest;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class CustomerPIISource implements Serializable {


    /**
     * Version stamp for Java serialization.
     */
    public static final long serialVersionUID = 3921264630869140667L;
    @SerializedName("ElementsGroupName")
    public String mElementsGroupName;
    
    @SerializedName("SourceCode")
    public String mSourceCode;

    public String getElementsGroupName() {
        return mElementsGroupName;
    }

    public String getSourceCode() {
        return mSourceCode;
    }

    public void setElementsGroupName(String elementsGroupName) {
        this.mElementsGroupName = elementsGroupName;
    }

    public void setSourceCode(String sourceCode) {
        this.mSourceCode = sourceCode;
    }
}
