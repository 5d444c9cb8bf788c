/*
 * Service call failure from the network, keeping the underlying exception as cause.
 */
package com.gm.dsa.rest.sdk.errors;

public class RemoteApiNetworkError extends RemoteApiError {
    public RemoteApiNetworkError(String message, Throwable cause) {
        super(message, cause);
    }
}
