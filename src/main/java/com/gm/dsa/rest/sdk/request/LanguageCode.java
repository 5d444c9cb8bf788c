/*
 * A single constant, EN, whose value and getValue both give "en".
 */
package com.gm.dsa.rest.sdk.request;

/**
 * For accepting LanguageCode
 *
 */
public enum LanguageCode {

    EN("en");
    public String value;

    LanguageCode(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
