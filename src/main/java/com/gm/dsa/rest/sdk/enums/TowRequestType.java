/*
 * Maps each tow request to its relative service path. getEnumFromUrl turns the final segment of a
 * request URL back into its constant.
 */
package com.gm.dsa.rest.sdk.enums;

public enum TowRequestType {
    TOW_CAPACITIES("rest/towCapacities"),
    REVERSE_CABBEDS_WITH_CODE("rest/reverseCabBedsWithCode"),
    REVERSE_ENGINES_WITH_CODE("rest/reverseEnginesWithCode"),
    REVERSE_TRANSMISSIONS("rest/reverseTransmissions"),
    REVERSE_DRIVE_TYPES("rest/reverseDriveTypes"),
    REVERSE_MODELS("rest/reverseModels"),
    REVERSE_MODEL_YEARS("rest/reverseModelYears"),
    TOW_VEHICLES_WITH_CODE("rest/towVehiclesWithCode"),
    TOW_MODELS("rest/towModels"),
    TOW_REVERSE_WITH_CODE("rest/towReverseWithCode");


    public String serviceUrl;

    TowRequestType(String serviceUrl) {
        this.serviceUrl = serviceUrl;
    }

    /**
     * Removes everything from the first "?" onward. It then returns the first constant, in
     * declaration order, whose last serviceUrl segment equals what is left, ignoring case. If none
     * matches, it returns null. For example, "towReverseWithCode?year=2020" gives
     * TOW_REVERSE_WITH_CODE. Only the bare segment is compared, so a full path does not match. An
     * empty input throws StringIndexOutOfBoundsException, and a null input throws
     * NullPointerException.
     */
    public static TowRequestType getEnumFromUrl(String requestUrl) {
        for (TowRequestType type : values()) {
            String[] values = type.serviceUrl.split("/");
            String localRequestUrl = requestUrl.split("\\?")[0];
            // The second test drops the request's final character, so "towModels/" still resolves
            // to TOW_MODELS.
            if (values[values.length - 1].equalsIgnoreCase(localRequestUrl)
                    || values[values.length - 1].equalsIgnoreCase(localRequestUrl.substring(0, localRequestUrl.length() - 1))) {
                return type;
            }
        }
        return null;
    }


    /**
     * returns the service url of the tow request type
     */
    public String getServiceUrl() {
        return serviceUrl;
    }


}
