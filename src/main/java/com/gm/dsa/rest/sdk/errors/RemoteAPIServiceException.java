package com.gm.dsa.rest.sdk.errors;

import com.gm.dsa.rest.sdk.response.ServiceErrorResponse;

/**
 * Failure of a service call, carrying the error type, HTTP status and message of the call.
 */
public class RemoteAPIServiceException extends RuntimeException {
    public final ServiceErrorResponse response;

    public RemoteAPIServiceException(ServiceErrorResponse response) {
        // A null response gives a null message, and getResponse() then returns null.
        super(response != null ? response.error : null);
        this.response = response;
    }

    public ServiceErrorResponse getResponse() {
        return response;
    }
}
