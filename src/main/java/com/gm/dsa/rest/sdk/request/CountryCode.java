/*
 * A single constant, US, whose value and getValue both give "US".
 */
package com.gm.dsa.rest.sdk.request;

/**
 * To accept CountryCode value
 *
 */
public enum CountryCode {

    US("US");
    public String value;

    CountryCode(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
