/*
 * Failure categories, with connect and socket timeouts kept as separate values.
 */
package com.gm.dsa.rest.sdk.enums;

public enum ErrorType {
    invalidRequest, unexpectedResponse, networkError, tokenRequired,
    connectTimeout, socketTimeout
}
