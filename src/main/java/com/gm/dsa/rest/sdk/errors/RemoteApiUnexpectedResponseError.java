/*
 * Service call that got an HTTP status it did not expect; the status is kept in httpStatusCode.
 */
package com.gm.dsa.rest.sdk.errors;

public class RemoteApiUnexpectedResponseError extends RemoteApiError {
    public final int httpStatusCode;

    public RemoteApiUnexpectedResponseError(int httpStatusCode, String message) {
        super(message, null);
        this.httpStatusCode = httpStatusCode;
    }
}
