package com.gm.dsa.rest.sdk.errors;

import com.gm.dsa.rest.sdk.response.AuthErrorResponse;

/**
 * The auth server answered with an error status (403: wrong user name or password).
 */
public class RemoteApiAuthResponseError extends RemoteApiAuthenticationError {
    public final int httpStatusCode;
    public final AuthErrorResponse errorResponse;

    public RemoteApiAuthResponseError(int httpStatusCode, String message, AuthErrorResponse errorResponse) {
        // There is no cause. errorResponse may be null; the unexpected-response subclass always
        // passes null.
        super(message, null);
        this.httpStatusCode = httpStatusCode;
        this.errorResponse = errorResponse;
    }

    public int getHttpStatusCode() {
        return httpStatusCode;
    }
}
