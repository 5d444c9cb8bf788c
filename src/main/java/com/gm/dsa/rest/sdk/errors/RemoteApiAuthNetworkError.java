/*
 * Authentication failure from the network, keeping the underlying exception as cause.
 */
package com.gm.dsa.rest.sdk.errors;

public class RemoteApiAuthNetworkError extends RemoteApiAuthenticationError {
    public RemoteApiAuthNetworkError(String message, Throwable cause) {
        super(message, cause);
    }
}
