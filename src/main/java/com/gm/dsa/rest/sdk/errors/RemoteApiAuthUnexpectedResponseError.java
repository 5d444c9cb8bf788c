/*
 * Auth response error with only a status and message, no parsed body.
 */
package com.gm.dsa.rest.sdk.errors;

public class RemoteApiAuthUnexpectedResponseError extends RemoteApiAuthResponseError {
    public RemoteApiAuthUnexpectedResponseError(int httpStatusCode, String message) {
        super(httpStatusCode, message, null);
    }
}
