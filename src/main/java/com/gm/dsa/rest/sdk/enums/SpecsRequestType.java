/*
 * Maps each specs request to its relative service path. getEnumFromUrl turns a request's final
 * segment back into a constant, which gives the demo specs SDK a type to switch on.
 */
package com.gm.dsa.rest.sdk.enums;

public enum SpecsRequestType {
    TRIM_SPECS("rest/trimspecs"),
    SPECIFICATIONS("rest/specifications"),
    MODEL_SPECIFICATIONS("rest/modelSpecifications"),
    CAPACITIES("rest/capacities"),
    MODEL_CAPACITIES("rest/modelCapacities"),
    ENGINE_LIST("rest/engineList"),
    DIMENSIONS("rest/dimensions"),
    MODEL_DIMENSIONS("rest/modelDimensions");

    public String serviceUrl;

    SpecsRequestType (String serviceUrl) {
        this.serviceUrl = serviceUrl;
    }

    /**
     * Drops the query string and compares what is left with each constant's last path segment,
     * ignoring case, in declaration order. For example, "TrimSpecs?year=2019" gives TRIM_SPECS. A
     * value such as "rest/trimspecs" returns null. An empty string throws
     * StringIndexOutOfBoundsException.
     */
    public static SpecsRequestType getEnumFromUrl(String requestUrl) {
        for (SpecsRequestType type : values()) {
            String[] values = type.serviceUrl.split("/");
            String localRequestUrl = requestUrl.split("\\?")[0];
            // Also matches when the request has one extra trailing character. For example,
            // "dimensions/" gives DIMENSIONS.
            if (values[values.length - 1].equalsIgnoreCase(localRequestUrl)
                    || values[values.length - 1].equalsIgnoreCase(localRequestUrl.substring(0, localRequestUrl.length() - 1))) {
                return type;
            }
        }
        return null;
    }

    /**
     * returns the service url of the specs request type
     */
    public String getServiceUrl() {
        return serviceUrl;
    }

}
