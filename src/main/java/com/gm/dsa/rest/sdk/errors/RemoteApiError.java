package com.gm.dsa.rest.sdk.errors;

/**
 * A service call that failed without a usable HTTP answer (network failure, unexpected error).
 */
public class RemoteApiError extends RuntimeException {
    /**
     * This is the base of the network and unexpected-response errors, so catching it handles both.
     */
    public RemoteApiError(String message, Throwable cause) {
        super(message, cause);
    }
}
