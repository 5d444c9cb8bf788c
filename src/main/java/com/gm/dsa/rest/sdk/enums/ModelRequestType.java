/*
 * Maps each model request to its relative service path. getEnumFromUrl maps a request's final path
 * segment back to its constant.
 */
package com.gm.dsa.rest.sdk.enums;

public enum ModelRequestType {
    MODELS("rest/models"),
    MODEL_YEARS("rest/modelYears"),
    MODEL_DETAIL("rest/modelDetailWithCode"),
    CAB_BEDS("rest/cabBedsWithCode"),
    DRIVE_TYPE("rest/driveTypesWithCode"),
    MODEL_TRIM("rest/trimsWithCode"),
    MODEL_TRIM_OVERVIEW("rest/trimOverview"),
    MODEL_OPTIONS("rest/options"),
    MODEL_MMCS("rest/mmcs"),
    MODEL_PACKAGES_OPTIONS("rest/packages"),
    CAROUSEL_IMAGE_URLS("rest/carouselImages");

    public String serviceUrl;

    ModelRequestType(String serviceUrl) {
        this.serviceUrl = serviceUrl;
    }

    /**
     * Strips any query string, then compares the result case-insensitively with the last segment
     * of each serviceUrl in declaration order. The first match is returned, or null if none
     * matches. Only a bare segment can match: "modelYears?x=1" gives MODEL_YEARS, but
     * "rest/modelYears" matches nothing. An empty string, or one starting with "?", throws
     * StringIndexOutOfBoundsException from the substring call.
     */
    public static ModelRequestType getEnumFromUrl(String requestUrl) {
        for (ModelRequestType type : values()) {
            String[] values = type.serviceUrl.split("/");
            String localRequestUrl = requestUrl.split("\\?")[0];
            // The second test also accepts the segment followed by one extra character. For
            // example, "models/" loses its slash and matches MODELS.
            if (values[values.length - 1].equalsIgnoreCase(localRequestUrl)
            || values[values.length - 1].equalsIgnoreCase(localRequestUrl.substring(0, localRequestUrl.length() - 1))) {
                return type;
            }
        }
        return null;
    }

    public String getServiceUrl() {
        return serviceUrl;
    }
}
