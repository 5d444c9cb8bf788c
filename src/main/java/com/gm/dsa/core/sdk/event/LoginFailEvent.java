/*
 * Login failure that implements FailureEvent directly rather than extending TurboFailEvent, and
 * keeps the RemoteApiAuthenticationError in a public field.
 */
package com.gm.dsa.core.sdk.event;

import com.gm.dsa.rest.sdk.errors.RemoteApiAuthenticationError;

public class LoginFailEvent implements FailureEvent {

    public RemoteApiAuthenticationError remoteApiAuthenticationError;

    public LoginFailEvent(RemoteApiAuthenticationError remoteApiAuthenticationError) {
        this.remoteApiAuthenticationError = remoteApiAuthenticationError;
    }

    @Override
    public String getLocalizedUserDisplayableErrorMessage() {
        // The message is fixed text and does not depend on the stored error.
        return "Username or password" + " is incorrect. Please try again.";
    }

    @Override
    public boolean isBlocking() {
        return false;
    }
}
