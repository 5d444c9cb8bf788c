/*
 * Vehicle of a sales lead. Gson fills the nested wrapper objects, and the string getters flatten
 * them into text. Each getter returns the wrapped value, or an empty string when the wrapper or
 * its value is null, so callers can show or join the results without null checks.
 * transmissionGroup, condition and engine have no getter here.
 */
package com.gm.dsa.rest.sdk.response.customer_jacket;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class SalesLeadVehicle implements Serializable {
    @SerializedName("Model")
    public ValueLanguage model;
    @SerializedName("TransmissionGroup")
    public TransmissionGroup transmissionGroup;
    @SerializedName("Condition")
    public ValueLanguage condition;
    @SerializedName("MakeString")
    public String makeString;
    @SerializedName("ModelYear")
    public String modelYear;

    @SerializedName("TrimCode")
    public TrimCode trimCode;
    @SerializedName("BodyStyle")
    public ValueLanguage bodyStyle;
    @SerializedName("Engine")
    public Engine engine;

    @SerializedName("VehicleID")
    public ID vehicleID;

    public String getBodyStyle() {
        if (bodyStyle != null && bodyStyle.valueStr != null) {
            return bodyStyle.valueStr;
        } else {
            return "";
        }
    }

    public String getMakeString() {
        return makeString == null ? "" : makeString;
    }

    public String getModel() {
        if (model != null && model.valueStr != null) {
            return model.valueStr;
        } else {
            return "";
        }
    }


    public String getModelYear() {
        return modelYear == null ? "" : modelYear;
    }

    public String getTrimCode() {
        if (trimCode != null && trimCode.valueStr != null) {
            return trimCode.valueStr;
        } else {
            return "";
        }
    }

    /**
     * The text returned here is the value of the VehicleID identifier; a VehicleID present with a
     * null value still gives "".
     */
    public String getVin() {
        if (vehicleID != null && vehicleID.valueStr != null) {
            return vehicleID.valueStr;
        } else {
            return "";
        }
    }
}
