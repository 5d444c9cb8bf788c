package com.gm.dsa.rest.sdk.request;

/**
 * Content And Accept Type for API calls
 */
public enum ContentType {
    /**
     * The MIME value is what callers read through getValue.
     */
    APPLICATION_JSON("application/json");
    public String value;

    ContentType(String value) {
        this.value = value;
    }

    public java.lang.String getValue() {
        return value;
    }
}
