package com.gm.dsa.rest.sdk.response.customer_jacket;

import java.io.Serializable;

import unnamed.JsonKey;

/**
 * Vehicle of a sales lead. The string getters return "" instead of null, so the results can be
 * shown directly.
 */
public class SalesLeadVehicle implements Serializable {
    @JsonKey("Model")
    public ValueLanguage model;
    @JsonKey("TransmissionGroup")
    public TransmissionGroup transmissionGroup;
    @JsonKey("Condition")
    public ValueLanguage condition;
    @JsonKey("MakeString")
    public String makeString;
    @JsonKey("ModelYear")
    public String modelYear;

    @JsonKey("TrimCode")
    public TrimCode trimCode;
    @JsonKey("BodyStyle")
    public ValueLanguage bodyStyle;
    @JsonKey("Engine")
    public Engine engine;

    @JsonKey("VehicleID")
    public ID vehicleID;

    /**
     * Empty string when the body style or its value is missing.
     */
    public String getBodyStyle() {
        if (bodyStyle != null && bodyStyle.valueStr != null) {
            return bodyStyle.valueStr;
        } else {
            return "";
        }
    }

    /**
     * Null becomes "". Other values pass through unchanged.
     */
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

    /**
     * Returns the trim value, not its name field.
     */
    public String getTrimCode() {
        if (trimCode != null && trimCode.valueStr != null) {
            return trimCode.valueStr;
        } else {
            return "";
        }
    }

    /**
     * The VIN comes from vehicleID.value. It is "" when that is absent.
     */
    public String getVin() {
        if (vehicleID != null && vehicleID.valueStr != null) {
            return vehicleID.valueStr;
        } else {
            return "";
        }
    }
}
