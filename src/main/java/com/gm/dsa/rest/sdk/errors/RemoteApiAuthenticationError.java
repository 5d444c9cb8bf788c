package com.gm.dsa.rest.sdk.errors;

/**
 * Failure of the authentication call.
 */
public class RemoteApiAuthenticationError extends RuntimeException {
    /**
     * This is unchecked, and separate from RemoteApiError: catching one does not catch the other.
     */
    public RemoteApiAuthenticationError(String message, Throwable cause) {
        super(message, cause);
    }
}
